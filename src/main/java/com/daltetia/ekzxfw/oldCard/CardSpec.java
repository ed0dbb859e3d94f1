/*
 * List-row card for a Spec view that inflates one only when none is recycled, and binds no data.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.Spec;

public class CardSpec extends Card<String> {
	public String item;

	public CardSpec() {
		this.type = 0x1f5d;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = Spec.getView(context, null);
		}
		Spec mSpec = (Spec) view.getTag();
		return view;
	}
}
