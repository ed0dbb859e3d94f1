/*
 * List-row card for a FenleiTwo view; it inflates one only when the adapter passes null, and it
 * binds nothing.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.FenleiTwo;

public class CardFenleiTwo extends Card<String> {
	public String item;

	public CardFenleiTwo() {
		this.type = 0x1f48;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = FenleiTwo.getView(context, null);
		}
		FenleiTwo mFenleiTwo = (FenleiTwo) view.getTag();
		return view;
	}
}
