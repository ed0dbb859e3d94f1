/*
 * List-row card that hands back the recycled view or a newly inflated Shouzhimingxi view, binding
 * nothing to it.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.Shouzhimingxi;

public class CardShouzhimingxi extends Card<String> {
	public String item;

	public CardShouzhimingxi() {
		this.type = 0x1f5a;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = Shouzhimingxi.getView(context, null);
		}
		Shouzhimingxi mShouzhimingxi = (Shouzhimingxi) view.getTag();
		return view;
	}
}
