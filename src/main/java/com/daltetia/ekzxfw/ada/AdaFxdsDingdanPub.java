/*
 * List adapter for short order records. Each row gets the order plus a LinearLayout shared by all
 * rows, and a tap opens the order detail page, passing the order id under "mid".
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.MOrderMini;
import com.daltetia.ekzxfw.frg.FrgDingdanDetail;
import com.daltetia.ekzxfw.olditem.FxdsDingdanPub;

import java.util.List;

public class AdaFxdsDingdanPub extends MAdapter<MOrderMini> {
    /**
     * One layout object handed to every row's holder.
     */
    LinearLayout mLinearLayou;
    public AdaFxdsDingdanPub(Context context, List<MOrderMini> list,LinearLayout mLinearLayou) {
        super(context, list);
        this.mLinearLayou = mLinearLayou;
    }

    @Override
    public View getview(final int position, View convertView, ViewGroup parent) {
        final MOrderMini item = get(position);
        if (convertView == null) {
            convertView = FxdsDingdanPub.getView(getContext(), parent);
        }
        final FxdsDingdanPub tag = (FxdsDingdanPub) convertView.getTag();
        tag.set(item,mLinearLayou);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The id is looked up by position when the tap happens, not taken from the item
                // bound earlier. If the list changes between drawing and tapping, the id belongs
                // to whatever entry now holds that position.
                Helper.startActivity(getContext(), FrgDingdanDetail.class,TitleAct.class,"mid",get(position).id);
            }
        });
        return convertView;
    }

}
