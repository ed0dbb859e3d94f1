/*
 * Card that shows its string item in a list row: getView inflates a WuliuXuanze view only when no
 * recycled view is passed, then binds item through the holder kept in the view's tag.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.WuliuXuanze;

public class CardWuliuXuanze extends Card<String> {
	public String item;

	public CardWuliuXuanze() {
		this.type = 8035;
	}

	@Override
	public View getView(Context context, View contentview) {
		if (contentview == null) {
			contentview = WuliuXuanze.getView(context, null);
		}
		WuliuXuanze mWuliuXuanze = (WuliuXuanze) contentview.getTag();
		mWuliuXuanze.set(item);
		return contentview;
	}
}
