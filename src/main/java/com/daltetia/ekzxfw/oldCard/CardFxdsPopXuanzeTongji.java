/*
 * List-row card that reuses or inflates an FxdsPopXuanzeTongji view and passes the item string to
 * its set method.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.FxdsPopXuanzeTongji;

public class CardFxdsPopXuanzeTongji extends Card<String> {
	public String item;

	public CardFxdsPopXuanzeTongji() {
		this.type = 0x1f4e;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = FxdsPopXuanzeTongji.getView(context, null);
		}
		FxdsPopXuanzeTongji mFxdsPopXuanzeTongji = (FxdsPopXuanzeTongji) view.getTag();
		// item is not set by the constructor, so set gets null unless the caller filled the field.
		mFxdsPopXuanzeTongji.set(item);
		return view;
	}
}
