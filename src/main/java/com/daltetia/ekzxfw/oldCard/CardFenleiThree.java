/*
 * List-row card that returns a recycled view, or a freshly inflated FenleiThree one, with no data
 * bound.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.FenleiThree;

public class CardFenleiThree extends Card<String> {
	public String item;

	public CardFenleiThree() {
		this.type = 0x1f47;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = FenleiThree.getView(context, null);
		}
		// The tag must hold a FenleiThree holder for this cast to succeed.
		FenleiThree mFenleiThree = (FenleiThree) view.getTag();
		return view;
	}
}
