/*
 * Inflates item_spec as a list row and keeps a holder with its single title text view, attached as
 * the row's tag so an adapter can fetch it again when the row is reused. The constructor reads the
 * row's context before looking up the view.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.ekzxfw.R;

public class Spec extends BaseItem {
    public TextView tv_title;

    @SuppressLint({"InflateParams"})
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_spec, null);
        contentview.setTag(new Spec(contentview));
        return contentview;
    }

    public Spec(View contentview) {
        this.contentview = contentview;
        this.context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        this.contentview.setTag(this);
        this.tv_title = (TextView) this.contentview.findViewById(R.id.tv_title);
    }
}
