/*
 * List-row card for a goods comment list: it reuses or inflates a GoodsPinlun view and passes both
 * the MGoodsCommentList and the mid string to set.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MGoodsCommentList;
import com.daltetia.ekzxfw.olditem.GoodsPinlun;

public class CardGoodsPinlun extends Card<MGoodsCommentList> {
	public MGoodsCommentList item;
	public String mid;

	public CardGoodsPinlun(MGoodsCommentList item, String mid) {
		this.type = 0x1f54;
		this.item = item;
		this.mid = mid;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = GoodsPinlun.getView(context, null);
		}
		GoodsPinlun mGoodsPinlun = (GoodsPinlun) view.getTag();
		// Both values come from the constructor and are passed unchanged on every bind.
		mGoodsPinlun.set(item, mid);
		return view;
	}
}
