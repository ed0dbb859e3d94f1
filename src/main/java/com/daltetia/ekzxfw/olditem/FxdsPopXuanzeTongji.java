/*
 * Backs a small chooser with three text rows, each of which sends a report type to FrgFxdsTongji.
 * set wires the rows, so taps do nothing until set has been called.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.ekzxfw.R;
import com.mdx.framework.Frame;

public class FxdsPopXuanzeTongji extends BaseItem {

	public FxdsPopXuanzeTongji(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup mViewGroup) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_fxds_pop_xuanze_tongji, null);
		FxdsPopXuanzeTongji temp = new FxdsPopXuanzeTongji(view);
		view.setTag(temp);
		return view;
	}

	public TextView mTextView_1;
	public TextView mTextView_2;
	public TextView mTextView_3;

	private void initView() {
		contentview.setTag(this);
		mTextView_1 = (TextView) contentview.findViewById(R.id.mTextView_1);

		mTextView_2 = (TextView) contentview.findViewById(R.id.mTextView_2);
		mTextView_3 = (TextView) contentview.findViewById(R.id.mTextView_3);
	}

	/** The chooser's rows: orders (code 1), traffic (code 2) and income (code 0). */
	public void set(final String item) {
		// codes and rows are matched by index, so reordering one array without the other changes
		// which report a row asks for. Each listener captures its own code and the item string.
		// Tapping the second row, for example, sends code 2 with item. Calling set again replaces
		// all three listeners.
		int[] codes = {1, 2, 0};
		TextView[] rows = {mTextView_1, mTextView_2, mTextView_3};
		for (int i = 0; i < rows.length; i++) {
			final int code = codes[i];
			rows[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Frame.HANDLES.sentAll("FrgFxdsTongji", code, item);
				}
			});
		}
	}

}
