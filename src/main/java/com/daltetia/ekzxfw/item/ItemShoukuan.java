/*
 * Holds the four text views of a received-payment row. getView inflates the row layout and wraps
 * it, and set fills the views from the MReceivables inside a CardItemShoukuan and keeps that card
 * on the holder.
 */
package com.daltetia.ekzxfw.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.common.proto.MReceivables;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.card.CardItemShoukuan;

/**
 * Row for one payment received: who paid, when, the amount and a remark.
 */
public class ItemShoukuan extends BaseItem {
    public TextView tv_name;
    public TextView tv_time;
    public TextView tv_money;
    public TextView tv_remark;

    public ItemShoukuan(View item, Context context) {
        super(item);
        // BaseItem's constructor takes only the view, so the context is stored here.
        this.context = context;
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
    }

    @SuppressLint("InflateParams")
    public static ItemShoukuan getView(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With no parent, the layout is inflated unattached and its root layout params are
        // dropped. With a parent, the parent supplies the params but the view is not added,
        // because the recycler adds it itself.
        View view = parent == null ? inflater.inflate(R.layout.item_shoukuan, null) : inflater.inflate(R.layout.item_shoukuan, parent, false);
        return new ItemShoukuan(view, context);
    }

    public void set(int posion, CardItemShoukuan card) {
        this.card = card;
        // The card's item is cast to MReceivables, so a card holding any other type throws
        // ClassCastException here.
        MReceivables item = (MReceivables) card.item;
        tv_name.setText(item.payer);
        tv_time.setText(item.time);
        // The amount is shown with a leading plus, so 12.5 shows as +12.5.
        tv_money.setText("+" + item.money);
        tv_remark.setText(item.remark);
    }
}
