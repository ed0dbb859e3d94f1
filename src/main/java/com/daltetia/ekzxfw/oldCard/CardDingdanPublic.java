/*
 * List-row card that inflates a DingdanPublic view when none is recycled and returns it unbound.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.DingdanPublic;

public class CardDingdanPublic extends Card<String> {
	public String item;

	public CardDingdanPublic() {
		this.type = 0x1f44;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			// DingdanPublic.state is read only at inflation, so a recycled view keeps the state it
			// was built with.
			view = DingdanPublic.getView(context, null, DingdanPublic.state);
		}
		DingdanPublic mDingdanPublic = (DingdanPublic) view.getTag();
		return view;
	}
}
