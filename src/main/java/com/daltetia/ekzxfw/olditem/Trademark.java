/*
 * Inflates item_trademark and wraps it in a holder that keeps the view, its Context and tv_title;
 * the holder is set as the view's tag so it can be recovered from the view.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.ekzxfw.R;

public class Trademark extends BaseItem {

	public TextView tv_title;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		// Inflated with a null root, so the layout's root params are not resolved against parent,
		// which this method does not use.
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_trademark, null);
		convertView.setTag(new Trademark(convertView));
		return convertView;
	}

	public Trademark(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		tv_title = (TextView) contentview.findViewById(R.id.tv_title);
	}

}
