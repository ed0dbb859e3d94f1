/*
 * List-row card that reuses a passed-in view or inflates a ChooseGoodsCate one, then returns it
 * with nothing bound.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.ChooseGoodsCate;

public class CardChooseGoodsCate extends Card<String> {
	public String item;

	public CardChooseGoodsCate() {
		this.type = 0x1f42;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = ChooseGoodsCate.getView(context, null);
		}
		// The tag must hold a ChooseGoodsCate, or the cast throws ClassCastException.
		ChooseGoodsCate mChooseGoodsCate = (ChooseGoodsCate) view.getTag();
		return view;
	}
}
