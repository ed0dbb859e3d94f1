/*
 * List-row card that reuses or inflates a Shujutongji view and returns it without setting any
 * data.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.Shujutongji;

public class CardShujutongji extends Card<String> {
	public String item;

	public CardShujutongji() {
		this.type = 0x1f5b;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = Shujutongji.getView(context, null);
		}
		// The cast needs a Shujutongji holder in the tag.
		Shujutongji mShujutongji = (Shujutongji) view.getTag();
		return view;
	}
}
