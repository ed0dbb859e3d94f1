/*
 * List-row card that returns the recycled view, or a newly inflated GuigeOne view, with no data
 * bound.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.GuigeOne;

public class CardGuigeOne extends Card<String> {
	public String item;

	public CardGuigeOne() {
		this.type = 0x1f57;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = GuigeOne.getView(context, null);
		}
		GuigeOne mGuigeOne = (GuigeOne) view.getTag();
		return view;
	}
}
