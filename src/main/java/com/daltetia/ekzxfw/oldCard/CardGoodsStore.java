/*
 * List-row card that reuses or inflates a GoodsStore view and binds the MScGoods it has held since
 * construction.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.ekzxfw.olditem.GoodsStore;

public class CardGoodsStore extends Card<MScGoods> {
	public MScGoods item;

	public CardGoodsStore(MScGoods item) {
		this.type = 0x1f55;
		this.item = item;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = GoodsStore.getView(context, null);
		}
		GoodsStore mGoodsStore = (GoodsStore) view.getTag();
		// Called on every bind, so a recycled view shows this card's goods.
		mGoodsStore.set(item);
		return view;
	}
}
