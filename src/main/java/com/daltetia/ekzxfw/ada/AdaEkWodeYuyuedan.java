/*
 * List adapter for appointment orders. Each row shows an MStoreYuyue, and a tap opens the detail
 * page in a titled activity.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.MStoreYuyue;
import com.daltetia.ekzxfw.frg.FrgExYudanDetail;
import com.daltetia.ekzxfw.olditem.EkWodeYuyuedan;

import java.util.List;

public class AdaEkWodeYuyuedan extends MAdapter<MStoreYuyue> {
    public AdaEkWodeYuyuedan(Context context, List<MStoreYuyue> list) {
        super(context, list);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        final MStoreYuyue item = get(position);
        if (convertView == null) {
            convertView = EkWodeYuyuedan.getView(getContext(), parent);
        }
        EkWodeYuyuedan tag = (EkWodeYuyuedan) convertView.getTag();
        tag.set(item);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the captured item to the detail page under the key "mMAppointment", which
                // FrgExYudanDetail must read back under the same name.
                Helper.startActivity(getContext(), FrgExYudanDetail.class, TitleAct.class, "mMAppointment", item);
            }
        });
        return convertView;
    }

}
