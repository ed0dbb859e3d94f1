/*
 * Holds the views of a single category entry: a MarqueeTextView tv_fenlei and an ImageView
 * iv_xian. getView inflates the layout without a parent and stores the holder in the view's tag,
 * so an adapter can reuse it.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.view.MarqueeTextView;

public class FenleiOne extends BaseItem {
    public MarqueeTextView tv_fenlei;
    public ImageView iv_xian;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(
                R.layout.item_fenlei_one, null);
        contentview.setTag(new FenleiOne(contentview));
        return contentview;
    }

    public FenleiOne(View contentview) {
        this.contentview = contentview;
        this.context = contentview.getContext();
        initView();
    }

    private void initView() {
        // Setting the tag here as well keeps the holder reachable when the constructor is called
        // without getView.
        contentview.setTag(this);
        tv_fenlei = (MarqueeTextView) contentview.findViewById(R.id.tv_fenlei);
        iv_xian = (ImageView) contentview.findViewById(R.id.iv_xian);
    }

    public void set(String item) {
		
	}

}
