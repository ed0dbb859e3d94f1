/*
 * Inflates item_wuliu_xuanze and keeps its single mTextView in a holder stored as the view's tag;
 * set writes the given string into that text view.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.ekzxfw.R;

public class WuliuXuanze extends BaseItem {

	public TextView mTextView;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_wuliu_xuanze, null);
		convertView.setTag(new WuliuXuanze(convertView));
		return convertView;
	}

	public WuliuXuanze(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mTextView = (TextView) contentview.findViewById(R.id.mTextView);
	}

	/**
	 * The string is shown exactly as passed, with no formatting.
	 */
	public void set(String item) {
		mTextView.setText(item);
	}

}
