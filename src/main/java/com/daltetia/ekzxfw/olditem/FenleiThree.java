/*
 * Binds one MCate entry to a tile with an image and a title, highlighting the entry whose id
 * matches the given code. Tapping the image stores the id in F.SCFL and sends the entry with code
 * 2 to FrgAddFastSellingGoods and FrgAddNormalGoods. It then closes FrgChooseGoodCate.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.widget.MImageView;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.fx.proto.MCate;

public class FenleiThree extends BaseItem {
    public MImageView iv_goods;
    public TextView tv_name;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(
                R.layout.item_fenlei_three, null);
        contentview.setTag(new FenleiThree(contentview));
        return contentview;
    }

    public FenleiThree(View contentview) {
        this.contentview = contentview;
        this.context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        iv_goods = (MImageView) contentview.findViewById(R.id.iv_goods);
        tv_name = (TextView) contentview.findViewById(R.id.tv_name);
    }

    public void set(final MCate item, String cateCode) {
        tv_name.setText(item.title);
        // item.id must be non-null. A match picks color Fa and anything else picks E3, e.g.
        // cateCode "5" highlights only the entry with id "5".
        if (item.id.equals(cateCode)) {
            tv_name.setTextColor(context.getResources().getColor(R.color.Fa));
        } else {
            tv_name.setTextColor(context.getResources().getColor(R.color.E3));
        }
        // Each set call replaces the listener, so a tap acts on the item bound last. Only the
        // image reacts to taps, not the title.
        iv_goods.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                F.SCFL = item.id;
                Frame.HANDLES.sentAll("FrgAddFastSellingGoods,FrgAddNormalGoods", 2, item);
                Frame.HANDLES.close("FrgChooseGoodCate");
            }
        });

    }

}
