/*
 * List-row card that reuses or inflates a Trademark view and returns it unbound.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.Trademark;

public class CardTrademark extends Card<String> {
	public String item;

	public CardTrademark() {
		this.type = 0x1f61;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = Trademark.getView(context, null);
		}
		// Throws ClassCastException if the recycled view's tag is another holder type.
		Trademark mTrademark = (Trademark) view.getTag();
		return view;
	}
}
