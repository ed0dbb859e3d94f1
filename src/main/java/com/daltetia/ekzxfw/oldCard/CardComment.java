/*
 * List-row card for a Comment item view: it reuses the recycled view if one is given, else
 * inflates one, and binds no data.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.Comment;

public class CardComment extends Card<String> {
	public String item;

	public CardComment() {
		this.type = 0x1f43;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = Comment.getView(context, null);
		}
		Comment mComment = (Comment) view.getTag();
		return view;
	}
}
