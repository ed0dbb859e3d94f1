/*
 * List-row card that returns the recycled view or a freshly inflated FxdsPopZhexianTankuang view,
 * with no data bound.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.FxdsPopZhexianTankuang;

public class CardFxdsPopZhexianTankuang extends Card<String> {
	public String item;

	public CardFxdsPopZhexianTankuang() {
		this.type = 0x1f4f;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = FxdsPopZhexianTankuang.getView(context, null);
		}
		// The tag must hold an FxdsPopZhexianTankuang holder for this cast to succeed.
		FxdsPopZhexianTankuang mFxdsPopZhexianTankuang = (FxdsPopZhexianTankuang) view.getTag();
		return view;
	}
}
