/*
 * Lets the user pick a goods type and returns the choice by broadcast. Tapping a row sends message
 * 3 under the name FrgAddNormalGoods, with 1 for normal goods or 2 for virtual goods, and then
 * closes the host activity.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.ekzxfw.R;

public class FrgGoodsStyle extends BaseFrg {
    public TextView clktv_normal_goods;
    public TextView clktv_virtual_goods;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_goods_style);
        initView();
        loaddata();
    }

    private void initView() {
        clktv_normal_goods = (TextView) findViewById(R.id.clktv_normal_goods);
        clktv_virtual_goods = (TextView) findViewById(R.id.clktv_virtual_goods);
        clktv_normal_goods.setOnClickListener(this);
        clktv_virtual_goods.setOnClickListener(this);
    }

    public void loaddata() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clktv_normal_goods) {
            // The broadcast goes out before finish, so it is sent even though the screen closes
            // right after. The two rows differ only in the value, 1 here and 2 below.
            Frame.HANDLES.sentAll("FrgAddNormalGoods", 3, 1);
            getActivity().finish();
        } else if (v.getId() == R.id.clktv_virtual_goods) {
            Frame.HANDLES.sentAll("FrgAddNormalGoods", 3, 2);
            getActivity().finish();
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context ct) {
        super.setActionBar(actionBar, ct);
        mHeadlayout.setTitle("商品类型");
    }
}
