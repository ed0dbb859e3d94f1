/*
 * View holder for a category title row: getView inflates the layout, the constructor finds the
 * title view and stores itself in the view's tag, and set writes an MCate title.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.ekzxfw.R;
import com.daltetia.fx.proto.MCate;

public class ChooseCateXiugai extends BaseItem {
    public TextView tv_title;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_cate, null);
        convertView.setTag(new ChooseCateXiugai(convertView));
        return convertView;
    }

    public ChooseCateXiugai(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        // The tag holds this holder so callers can get it back with getTag; getView then stores
        // the same instance again.
        contentview.setTag(this);

        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
    }

    public void set(MCate item) {
        tv_title.setText(item.title);
    }
}
