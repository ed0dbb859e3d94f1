/*
 * Row wrapper around a LinearLayout; callers add and remove child views with set and removeView.
 * Its static getView inflates the layout without a parent and stores the wrapper in the view's
 * tag.
 */
package com.daltetia.ekzxfw.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.olditem.BaseItem;

public class FxAll extends BaseItem {
	@SuppressLint("InflateParams")
	public static View getView(final Context context, ViewGroup parent) {
		View mView = LayoutInflater.from(context).inflate(
				R.layout.item_fx_all, null);
		mView.setTag(new FxAll(mView));
		return mView;
	}
	public LinearLayout mLinearLayout;

	/**
	 * The BaseItem fields contentview and context are filled before initView reads them.
	 */
	public FxAll(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mLinearLayout = (LinearLayout) contentview
				.findViewById(R.id.mLinearLayout);
		
	}

	/**
	 * Adds the view without removing earlier children, so a reused row keeps growing until
	 * removeView is called.
	 */
	public void set(View item) {
		mLinearLayout.addView(item);
	}
	public void removeView(View item){
		mLinearLayout.removeView(item);
	}
}
