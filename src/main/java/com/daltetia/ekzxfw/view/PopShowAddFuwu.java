/*
 * A focusable, full-width popup over the pop_show_add_fuwu layout; show drops it under the anchor
 * given at construction.
 */
package com.daltetia.ekzxfw.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.daltetia.ekzxfw.R;
import com.mdx.framework.Frame;

/**
 * Drops down under its anchor to choose the service type: 1 门店, 2 母婴, 3 亲子教育, which goes to
 * FrgAddFastSellingGoods with code 3.
 */
public class PopShowAddFuwu extends PopupWindow {
	private final View anchor;

	public PopShowAddFuwu(Context context, View anchor) {
		super(LayoutInflater.from(context).inflate(R.layout.pop_show_add_fuwu, null), ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.anchor = anchor;
		setBackgroundDrawable(new ColorDrawable(0));
		int[] types = {R.id.mTextView_1, R.id.mTextView_2, R.id.mTextView_3};
		for (int i = 0; i < types.length; i++) {
			// A fresh final copy per pass is what each listener captures: mTextView_1 sends 1,
			// mTextView_3 sends 3.
			final int type = i + 1;
			getContentView().findViewById(types[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The type is broadcast before the popup is dismissed; the popup keeps no
					// record of the choice.
					Frame.HANDLES.sentAll("FrgAddFastSellingGoods", 3, type);
					dismiss();
				}
			});
		}
	}

	public void show() {
		showAsDropDown(anchor);
	}
}
