/*
 * List-row card that hands back the recycled view, or inflates an FxXiaoxiSon view when there is
 * none, without binding data.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.FxXiaoxiSon;

public class CardFxXiaoxiSon extends Card<String> {
	public String item;

	public CardFxXiaoxiSon() {
		this.type = 0x1f50;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = FxXiaoxiSon.getView(context, null);
		}
		FxXiaoxiSon mFxXiaoxiSon = (FxXiaoxiSon) view.getTag();
		return view;
	}
}
