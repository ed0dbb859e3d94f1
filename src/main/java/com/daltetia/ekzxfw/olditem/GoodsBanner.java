/*
 * Turns a goods record's comma-separated focusImgs string into a list of image entries and gives
 * it to the CirleCurr banner through a new AdaGoodsImg adapter. Each bind replaces the adapter set
 * by the previous one.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.ada.AdaGoodsImg;

import java.util.ArrayList;
import java.util.List;

public class GoodsBanner extends BaseItem {
    public CirleCurr cc_goods_banner;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_goods_banner, null);
        contentview.setTag(new GoodsBanner(contentview));
        return contentview;
    }

    public GoodsBanner(View convertView) {
        this.contentview = convertView;
        context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        cc_goods_banner = (CirleCurr) contentview.findViewById(R.id.cc_goods_banner);
    }

    public void set(MScGoods item) {
        List<String> imgs = new ArrayList<String>();
        // "a.jpg,b.jpg" becomes two entries; a string without a comma becomes a single entry as it
        // stands.
        if (item.focusImgs.contains(",")) {
            // split drops trailing empty pieces, so "a,b," also yields two entries.
            for (int i = 0; i < item.focusImgs.split(",").length; i++) {
                imgs.add(item.focusImgs.split(",")[i]);
            }
        } else {
            imgs.add(item.focusImgs);
        }
        cc_goods_banner.setAdapter(new AdaGoodsImg(context,imgs));
    }

}
