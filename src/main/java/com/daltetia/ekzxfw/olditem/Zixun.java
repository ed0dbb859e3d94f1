/*
 * Inflates item_zixun and wraps it in a holder that keeps the view, its Context and the
 * mLinearLayout container, with the holder stored as the view's tag for later lookup.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltetia.ekzxfw.R;

public class Zixun extends BaseItem {

	public LinearLayout mLinearLayout;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_zixun, null);
		convertView.setTag(new Zixun(convertView));
		return convertView;
	}

	public Zixun(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		// The cast needs the mLinearLayout view in item_zixun to be a LinearLayout or a subclass;
		// otherwise it throws ClassCastException.
		mLinearLayout = (LinearLayout) contentview
				.findViewById(R.id.mLinearLayout);
	}

	public void set(final String item) {

	}

}
