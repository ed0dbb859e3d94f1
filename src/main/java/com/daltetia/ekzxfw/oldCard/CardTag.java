/*
 * List-row card that returns the recycled view or a fresh Tag view, with nothing bound to it.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.Tag;

public class CardTag extends Card<String> {
	public String item;

	public CardTag() {
		this.type = 0x1f5e;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = Tag.getView(context, null);
		}
		Tag mTag = (Tag) view.getTag();
		return view;
	}
}
