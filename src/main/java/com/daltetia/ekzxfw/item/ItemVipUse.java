/*
 * Binds one row of a VIP card's usage history. getView inflates the row layout, the constructor
 * looks up its three text views, and set copies the name, the time and a signed amount from the
 * MVipCardDetail held by the card.
 */
package com.daltetia.ekzxfw.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.common.proto.MVipCardDetail;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.card.CardItemVipUse;

public class ItemVipUse extends BaseItem {
    public TextView tv_title;
    public TextView tv_time;
    public TextView tv_shouru;

    public ItemVipUse(View item, Context context) {
        super(item);
        this.context = context;
        initView();
    }

    @SuppressLint("InflateParams")
    public static ItemVipUse getView(Context context, ViewGroup parent) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (parent == null) {
            // Without a parent the layout is inflated with no root, so the layout attributes on
            // its root element are not turned into layout params.
            view = inflater.inflate(R.layout.item_vip_use, null);
        } else {
            view = inflater.inflate(R.layout.item_vip_use, parent, false);
        }
        return new ItemVipUse(view, context);
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_shouru = (TextView) findViewById(R.id.tv_shouru);
    }

    public void set(int posion, CardItemVipUse card, int type) {
        this.card = card;
        MVipCardDetail item = (MVipCardDetail) card.item;
        tv_title.setText(item.name);
        tv_time.setText(item.time);
        String money = "";
        // A type other than 0 or 1 leaves money empty, so only the sign is shown.
        switch (type) {
            case 0:
                money = item.money;
                break;
            case 1://计次卡，取整数
                // The cast truncates, so "12.80" shows as 12; parseFloat throws on a value that is
                // not a number.
                money = String.valueOf((int) Float.parseFloat(item.money));
                break;
        }
        // An entry type other than "1" or "2" sets no text, so a recycled row keeps the amount
        // from its previous bind.
        switch (item.type) {
            case "1":
                tv_shouru.setText("+" + money);
                break;
            case "2":
                tv_shouru.setText("-" + money);
                break;
        }
    }
}
