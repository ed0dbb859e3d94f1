/*
 * List-row card that inflates a SonGoods view on every call and keeps the list passed at
 * construction.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.SonGoods;

import java.util.List;

public class CardSonGoods extends Card<String> {
	/**
	 * Holds the caller's list object itself, so changes the caller makes to it later are seen
	 * here.
	 */
	public List<String> changedata;

	public CardSonGoods(String item, List<String> changedata) {
		this.type = 0x1f5c;
		this.changedata = changedata;
	}

	@Override
	public View getView(Context context, View contentView) {
		// Always inflates a fresh view; the recycled one is not reused
		View view = SonGoods.getView(context, null);
		SonGoods mSonGoods = (SonGoods) view.getTag();
		return view;
	}
}
