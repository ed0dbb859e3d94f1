/*
 * List-row card for an FxdsPopChoosewuliu view; the view is inflated only when the adapter passes
 * none, and nothing is bound.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.FxdsPopChoosewuliu;

public class CardFxdsPopChoosewuliu extends Card<String> {
	public String item;

	public CardFxdsPopChoosewuliu() {
		// Each card class sets its own type code in this field.
		this.type = 0x1f4c;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = FxdsPopChoosewuliu.getView(context, null);
		}
		FxdsPopChoosewuliu mFxdsPopChoosewuliu = (FxdsPopChoosewuliu) view.getTag();
		return view;
	}
}
