/*
 * Shows the store attached to a goods record: its logo clipped to a circle, its name and its
 * remark. set writes nothing when item.store is null, so a reused view then keeps the previous
 * store's values.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.ekzxfw.R;

public class GoodsStore extends BaseItem {
    public TextView tv_store_name,tv_store_info;
    public MImageView iv_store_logo;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_goods_store, null);
        contentview.setTag(new GoodsStore(contentview));
        return contentview;
    }

    public GoodsStore(View convertView) {
        this.contentview = convertView;
        context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        tv_store_name=(TextView)contentview.findViewById(R.id.tv_store_name);
        iv_store_logo=(MImageView) contentview.findViewById(R.id.iv_store_logo);
        tv_store_info=(TextView)contentview.findViewById(R.id.tv_store_info);
        // Circle mode is set once at setup, since it does not depend on the bound record.
        iv_store_logo.setCircle(true);
    }

    public void set(MScGoods item) {
        if (item.store!=null){
            iv_store_logo.setObj(item.store.logo);
            // title fills the name view and remark fills the info line.
            tv_store_name.setText(item.store.title);
            tv_store_info.setText(item.store.remark);
        }

    }

}
