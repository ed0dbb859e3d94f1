/*
 * List-row card that reuses or inflates a GoodsDetail view and binds its MScGoods through set.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.ekzxfw.olditem.GoodsDetail;

public class CardGoodsDetail extends Card<MScGoods> {
	public MScGoods item;

	public CardGoodsDetail(MScGoods item) {
		this.type = 0x1f53;
		this.item = item;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = GoodsDetail.getView(context, null);
		}
		GoodsDetail mGoodsDetail = (GoodsDetail) view.getTag();
		// Rebinds on each call, including when the adapter hands in a recycled view.
		mGoodsDetail.set(item);
		return view;
	}
}
