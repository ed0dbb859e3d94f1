/*
 * Shows one MStoreMoney record in an item_shouzhimingxi row: the remark as title, the time, and a
 * signed, colored amount. getView inflates and tags the row, the constructor looks up the three
 * text views, and set fills them.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.common.proto.MStoreMoney;
import com.daltetia.ekzxfw.R;

public class Shouzhimingxi extends BaseItem {
    public TextView tv_shouru;
    public TextView tv_time;
    public TextView tv_title;

    @SuppressLint({"InflateParams"})
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_shouzhimingxi, null);
        contentview.setTag(new Shouzhimingxi(contentview));
        return contentview;
    }

    public Shouzhimingxi(View contentview) {
        this.contentview = contentview;
        this.context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        this.contentview.setTag(this);
        this.tv_title = (TextView) this.contentview.findViewById(R.id.tv_title);
        this.tv_time = (TextView) this.contentview.findViewById(R.id.tv_time);
        this.tv_shouru = (TextView) this.contentview.findViewById(R.id.tv_shouru);
    }

    public void set(MStoreMoney item) {
        this.tv_title.setText(item.remark);
        this.tv_time.setText(item.time);

        // Type 1 prints the price after a plus sign in color Fa, and type 2 after a minus sign in
        // color F8. Any other type leaves tv_shouru's text and color as they were, which on a
        // reused row means the previous record's amount.
        switch (item.type) {
            case 1:
                this.tv_shouru.setText("+"+(item.price));
                this.tv_shouru.setTextColor(this.context.getResources().getColor(R.color.Fa));
                return;
            case 2:
                this.tv_shouru.setText("-"+(item.price));
                this.tv_shouru.setTextColor(this.context.getResources().getColor(R.color.F8));
                return;
        }
    }
}
