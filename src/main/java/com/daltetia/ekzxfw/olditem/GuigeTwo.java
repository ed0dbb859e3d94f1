/*
 * Inflates the item_guige_two row layout and keeps a holder exposing its check box and text view,
 * so a list adapter can fill and reuse the row. getView builds the holder, whose constructor reads
 * the row's context and looks up both widgets. The holder is then stored as the row's tag so it
 * can be fetched again later.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daltetia.ekzxfw.R;

public class GuigeTwo extends BaseItem {
    public CheckBox cb_check;
    public TextView tv_guige;

    @SuppressLint({"InflateParams"})
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_guige_two, null);
        contentview.setTag(new GuigeTwo(contentview));
        return contentview;
    }

    public GuigeTwo(View contentview) {
        this.contentview = contentview;
        this.context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        this.contentview.setTag(this);
        this.cb_check = (CheckBox) this.contentview.findViewById(R.id.cb_check);
        this.tv_guige = (TextView) this.contentview.findViewById(R.id.tv_guige);
    }
}
