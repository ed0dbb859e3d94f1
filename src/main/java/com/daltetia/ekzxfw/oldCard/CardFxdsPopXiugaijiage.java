/*
 * List-row card that reuses or inflates an FxdsPopXiugaijiage view and returns it with no data
 * set.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.FxdsPopXiugaijiage;

public class CardFxdsPopXiugaijiage extends Card<String> {
	public String item;

	public CardFxdsPopXiugaijiage() {
		this.type = 0x1f4d;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = FxdsPopXiugaijiage.getView(context, null);
		}
		// Throws ClassCastException if the recycled view's tag is another holder type.
		FxdsPopXiugaijiage mFxdsPopXiugaijiage = (FxdsPopXiugaijiage) view.getTag();
		return view;
	}
}
