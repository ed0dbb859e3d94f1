/*
 * List-row card that reuses or inflates an ImageZixun view and passes it the item string through
 * set.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.ImageZixun;

public class CardImageZixun extends Card<String> {
	public String item;

	public CardImageZixun() {
		this.type = 0x1f59;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = ImageZixun.getView(context, null);
		}
		ImageZixun mImageZixun = (ImageZixun) view.getTag();
		// item stays null unless a caller assigns it, because the constructor does not.
		mImageZixun.set(item);
		return view;
	}
}
