/*
 * List-row card that returns a recycled view or a newly inflated FxdsDingdanPubSon view, binding
 * no data to it.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.FxdsDingdanPubSon;

public class CardFxdsDingdanPubSon extends Card<String> {
	public String item;

	public CardFxdsDingdanPubSon() {
		this.type = 0x1f4b;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = FxdsDingdanPubSon.getView(context, null);
		}
		// The cast requires the tag to be an FxdsDingdanPubSon holder.
		FxdsDingdanPubSon mFxdsDingdanPubSon = (FxdsDingdanPubSon) view.getTag();
		return view;
	}
}
