/*
 * Binds one MCategory group to a row holding a title and a grid of its children. set builds an
 * AdaFenleiThree from item.sons and passes cateCode on unchanged, so the grid's adapter receives
 * the same selection code the caller used.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.ada.AdaFenleiThree;
import com.daltetia.ekzxfw.view.MyGridViews;
import com.daltetia.fx.proto.MCategory;

public class FenleiTwo extends BaseItem {
    public TextView tv_fenlei;
    public MyGridViews gv_fenlei;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(
                R.layout.item_fenlei_two, null);
        contentview.setTag(new FenleiTwo(contentview));
        return contentview;
    }

    public FenleiTwo(View contentview) {
        this.contentview = contentview;
        this.context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        tv_fenlei = (TextView) contentview.findViewById(R.id.tv_fenlei);
        gv_fenlei = (MyGridViews) contentview.findViewById(R.id.gv_fenlei);
    }

    public void set(MCategory item, String cateCode) {
        tv_fenlei.setText(item.title);
        // A fresh adapter is created on every set call, so a reused row shows only the children of
        // the item bound last.
        gv_fenlei.setAdapter(new AdaFenleiThree(context, item.sons, cateCode));
    }
}
