/*
 * Builds a list row from item_image_zixun and holds its relative layout, plain image view and
 * framework image view. getView creates the holder and tags the row with it, and set fills the
 * framework image.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mdx.framework.widget.MImageView;
import com.daltetia.ekzxfw.R;

public class ImageZixun extends BaseItem {
    public ImageView mImageView;
    public RelativeLayout mLinearLayout;
    public MImageView mMImageView;

    @SuppressLint({"InflateParams"})
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_image_zixun, null);
        contentview.setTag(new ImageZixun(contentview));
        return contentview;
    }

    public ImageZixun(View contentview) {
        this.contentview = contentview;
        this.context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        // Tagging here as well as in getView means a holder built directly from an already
        // inflated view can still be found from that view.
        this.contentview.setTag(this);
        this.mLinearLayout = (RelativeLayout) this.contentview.findViewById(R.id.mLinearLayout);
        this.mMImageView = (MImageView) this.contentview.findViewById(R.id.mMImageView);
        this.mImageView = (ImageView) this.contentview.findViewById(R.id.mImageView);
    }

    /**
     * The argument is not read: every call loads the same asset path into mMImageView, so every
     * row bound through set shows one image.
     */
    public void set(String item) {
        this.mMImageView.setObj("ASSETS:b.png");
    }
}
