/*
 * List-row card that reuses or inflates a Time view and returns it with no data set.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.Time;

public class CardTime extends Card<String> {
	public String item;

	public CardTime() {
		this.type = 0x1f5f;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = Time.getView(context, null);
		}
		Time mTime = (Time) view.getTag();
		return view;
	}
}
