/*
 * List-row card that reuses or inflates an FxdsDingdanDetail view and returns it without binding
 * data.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.FxdsDingdanDetail;

public class CardFxdsDingdanDetail extends Card<String> {
	public String item;

	public CardFxdsDingdanDetail() {
		this.type = 0x1f49;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = FxdsDingdanDetail.getView(context, null);
		}
		// A recycled view whose tag is not an FxdsDingdanDetail makes this cast throw.
		FxdsDingdanDetail mFxdsDingdanDetail = (FxdsDingdanDetail) view.getTag();
		return view;
	}
}
