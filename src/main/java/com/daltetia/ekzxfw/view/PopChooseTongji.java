/*
 * A focusable popup whose content comes from FxdsPopXuanzeTongji.getView, with that helper kept as
 * the view's tag; show drops it under the anchor given at construction.
 */
package com.daltetia.ekzxfw.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.daltetia.ekzxfw.olditem.FxdsPopXuanzeTongji;

/**
 * Drops down under the title to choose a report; it closes once one is chosen.
 */
public class PopChooseTongji extends PopupWindow {
	private final View anchor;

	public PopChooseTongji(Context context, View anchor) {
		super(FxdsPopXuanzeTongji.getView(context, null), ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.anchor = anchor;
		((FxdsPopXuanzeTongji) getContentView().getTag()).set("");
		setBackgroundDrawable(new ColorDrawable(0));
		setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Posting the dismiss and returning false lets the release reach the chosen
					// row first, so its click is handled before the popup goes.
					v.post(new Runnable() {
						public void run() {
							dismiss();
						}
					});
				}
				return false;
			}
		});
	}

	public void show() {
		showAsDropDown(anchor);
	}
}
