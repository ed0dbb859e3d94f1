/*
 * List-row card that reuses or inflates a GoodsBanner view and binds the MScGoods given to the
 * constructor through set.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.ekzxfw.olditem.GoodsBanner;

public class CardGoodsBanner extends Card<MScGoods> {
	public MScGoods item;

	public CardGoodsBanner(MScGoods item) {
		this.type = 0x1f52;
		this.item = item;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = GoodsBanner.getView(context, null);
		}
		GoodsBanner mGoodsBanner = (GoodsBanner) view.getTag();
		// Runs on every call, so a recycled view is rebound to this card's goods.
		mGoodsBanner.set(item);
		return view;
	}
}
