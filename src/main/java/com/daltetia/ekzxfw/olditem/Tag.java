/*
 * Inflates the item_tag layout and wraps it in a holder that keeps the view, its Context and the
 * tv_title TextView, so callers set the title through the holder.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.ekzxfw.R;

public class Tag extends BaseItem {

	public TextView tv_title;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_tag, null);
		// The constructor already stores this same holder as the view's tag, so this call repeats
		// it; getTag on the returned view yields the holder.
		convertView.setTag(new Tag(convertView));
		return convertView;
	}

	public Tag(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		tv_title = (TextView) contentview.findViewById(R.id.tv_title);
	}

}
