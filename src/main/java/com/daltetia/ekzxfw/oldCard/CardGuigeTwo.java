/*
 * List-row card for a GuigeTwo view that inflates one only when the adapter passes null, and sets
 * no data.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.GuigeTwo;

public class CardGuigeTwo extends Card<String> {
	public String item;

	public CardGuigeTwo() {
		this.type = 0x1f58;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = GuigeTwo.getView(context, null);
		}
		GuigeTwo mGuigeTwo = (GuigeTwo) view.getTag();
		return view;
	}
}
