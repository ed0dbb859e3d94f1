/*
 * List-row card for an FxdsDingdanPub view: it inflates one when no view is recycled, then returns
 * the view as is.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.FxdsDingdanPub;

public class CardFxdsDingdanPub extends Card<String> {
	public String item;

	/**
	 * Sets the inherited type field to this class's own code.
	 */
	public CardFxdsDingdanPub() {
		this.type = 0x1f4a;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = FxdsDingdanPub.getView(context, null);
		}
		FxdsDingdanPub mFxdsDingdanPub = (FxdsDingdanPub) view.getTag();
		return view;
	}
}
