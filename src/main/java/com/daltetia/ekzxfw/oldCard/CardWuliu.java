/*
 * Supplies a list row for the Card adapter framework: getView reuses the recycled view when one is
 * passed, otherwise inflates a fresh one through Wuliu.getView, and returns it.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.Wuliu;

public class CardWuliu extends Card<String> {
	public String item;

	public CardWuliu() {
		this.type = 8034;
	}

	@Override
	public View getView(Context context, View contentview) {
		if (contentview == null) {
			contentview = Wuliu.getView(context, null);
		}
		Wuliu mWuliu = (Wuliu) contentview.getTag();

		return contentview;
	}
}
