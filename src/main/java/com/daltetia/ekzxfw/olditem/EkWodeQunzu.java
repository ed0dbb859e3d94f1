/*
 * Binds one group entry to a row view: a circular logo, the group name and the group id. getView
 * inflates the layout without a parent and keeps the holder in the view's tag, so an adapter can
 * fetch it back with getTag and call set on each reuse.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.CGroup;
import com.daltetia.ekzxfw.R;

public class EkWodeQunzu extends BaseItem {
    public MImageView mMImageView;
    public TextView mTextView_name;
    public TextView mTextView_hao;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(
                R.layout.item_ek_wode_qunzu, null);
        contentview.setTag(new EkWodeQunzu(contentview));
        return contentview;
    }

    public EkWodeQunzu(View contentview) {
        this.contentview = contentview;
        this.context = contentview.getContext();
        initView();
    }

    private void initView() {
        // Storing the holder in the tag here covers holders built through the constructor as well
        // as through getView.
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        mMImageView = (MImageView) contentview.findViewById(R.id.mMImageView);
        mTextView_name = (TextView) contentview
                .findViewById(R.id.mTextView_name);
        mTextView_hao = (TextView) contentview.findViewById(R.id.mTextView_hao);
    }

    public void set(CGroup item) {
        mMImageView.setObj(item.logo);
        mMImageView.setCircle(true);
        mTextView_name.setText(item.name);
        // Wraps the id in parentheses, e.g. id 1024 is shown as (1024).
        mTextView_hao.setText("(" + item.id + ")");
    }
}
