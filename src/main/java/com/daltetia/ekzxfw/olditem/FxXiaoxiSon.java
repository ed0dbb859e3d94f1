/*
 * Binds one MNotify message to a row showing its title, creation time and content. getView
 * inflates the layout without a parent and keeps the holder in the view's tag, so an adapter can
 * reuse it through getTag.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.common.proto.MNotify;
import com.daltetia.ekzxfw.R;

public class FxXiaoxiSon extends BaseItem {
    public TextView mTextView_title;
    public TextView mTextView_time;
    public TextView mTextView_content;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(
                R.layout.item_fx_xiaoxi_son, null);
        contentview.setTag(new FxXiaoxiSon(contentview));
        return contentview;
    }

    public FxXiaoxiSon(View contentview) {
        this.contentview = contentview;
        this.context = contentview.getContext();
        initView();
    }

    private void initView() {
        // The tag is set again here so holders built through the constructor alone are also
        // reachable.
        contentview.setTag(this);
        mTextView_title = (TextView) contentview.findViewById(R.id.mTextView_title);
        mTextView_time = (TextView) contentview.findViewById(R.id.mTextView_time);
        mTextView_content = (TextView) contentview.findViewById(R.id.mTextView_content);
    }

    public void set(MNotify item) {
        mTextView_title.setText(item.title);
        // createTime is shown as given, with no formatting applied here.
        mTextView_time.setText(item.createTime);
        mTextView_content.setText(item.content);
    }
}
