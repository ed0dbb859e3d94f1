/*
 * List-row card for one goods entry: getView binds the MMiniGoods and this card to a Goods holder.
 * The check methods keep isChecked and call Frame.HANDLES.sentAll with key "FrgGoods" and code 1.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.Goods;
import com.daltetia.fx.proto.MMiniGoods;

public class CardGoods extends Card<MMiniGoods> {
	public boolean isChecked = false;
	public String strGoodsId;
	public MMiniGoods item;

	public CardGoods(MMiniGoods item) {
		this.type = 0x1f51;
		this.item = item;
	}

	public String getStrGoodsId() {
		return this.strGoodsId;
	}

	public void setStrGoodsId(String str) {
		this.strGoodsId = str;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = Goods.getView(context, null);
		}
		Goods mGoods = (Goods) view.getTag();
		// Passes the card itself along with its data, so the holder gets the current card on every
		// bind, including recycled rows.
		mGoods.set(item, this);
		return view;
	}

	public void checkChange(boolean isCheck) {
		this.isChecked = isCheck;
		Frame.HANDLES.sentAll("FrgGoods", 1, "");
	}

	/**
	 * Always sets the flag to true, whatever it was before.
	 */
	public void checkChecked() {
		this.isChecked = true;
		Frame.HANDLES.sentAll("FrgGoods", 1, "");
	}
}
