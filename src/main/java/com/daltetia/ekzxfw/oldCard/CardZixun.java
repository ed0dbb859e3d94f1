/*
 * Card that binds its string item to a row: a recycled view is reused as it is, a null one is
 * inflated through Zixun.getView, and either way the Zixun holder in the tag gets item.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.Zixun;

public class CardZixun extends Card<String> {
	public String item;

	public CardZixun() {
		this.type = 8036;
	}

	@Override
	public View getView(Context context, View contentview) {
		if (contentview == null) {
			contentview = Zixun.getView(context, null);
		}
		Zixun mZixun = (Zixun) contentview.getTag();
		mZixun.set(item);
		return contentview;
	}
}
