/*
 * List-row card that hands back a recycled view or a new Tixianjilu view, binding no data.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.Tixianjilu;

public class CardTixianjilu extends Card<String> {
	public String item;

	public CardTixianjilu() {
		this.type = 0x1f60;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = Tixianjilu.getView(context, null);
		}
		// The tag must be a Tixianjilu holder for the cast to succeed.
		Tixianjilu mTixianjilu = (Tixianjilu) view.getTag();
		return view;
	}
}
