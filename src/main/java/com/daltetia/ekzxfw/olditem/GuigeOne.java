/*
 * Holder for one specification group row: the label tv_guige and the MyGridViews grid, both found
 * in initView. The class has no set method and writes no data into either view.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.view.MyGridViews;

public class GuigeOne extends BaseItem {
    public TextView tv_guige;
    public MyGridViews gv_guige;
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        // Inflated without a parent; getView and the constructor both tag the view with this same
        // holder.
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_guige_one, null);
        contentview.setTag(new GuigeOne(contentview));
        return contentview;
    }

    public GuigeOne(View convertView) {
        this.contentview = convertView;
        context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        tv_guige=(TextView)contentview.findViewById(R.id.tv_guige);
        gv_guige=(MyGridViews) contentview.findViewById(R.id.gv_guige);
    }
}
