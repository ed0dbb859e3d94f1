/*
 * List-row card that inflates a ChooseCateXiugai view when none is given and returns it without
 * binding any data to it.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.ChooseCateXiugai;

public class CardChooseCate extends Card<String> {
	public String item;

	public CardChooseCate() {
		this.type = 0x1f41;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = ChooseCateXiugai.getView(context, null);
		}
		// The cast assumes the recycled view was inflated by ChooseCateXiugai.
		ChooseCateXiugai mChooseCate = (ChooseCateXiugai) view.getTag();
		return view;
	}
}
