/*
 * List-row card that reuses or inflates a FenleiOne view and hands it the item string through set.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.FenleiOne;

public class CardFenleiOne extends Card<String> {
	public String item;

	public CardFenleiOne() {
		this.type = 0x1f46;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = FenleiOne.getView(context, null);
		}
		FenleiOne mFenleiOne = (FenleiOne) view.getTag();
		// The constructor never sets item, so it is null here unless a caller assigns the public
		// field first.
		mFenleiOne.set(item);
		return view;
	}
}
