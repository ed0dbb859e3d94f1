/*
 * List adapter for goods comments. It builds a row once through Comment.getView and fills it from
 * the holder kept in the view's tag.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.common.proto.MGoodsComment;
import com.daltetia.ekzxfw.olditem.Comment;

import java.util.List;

public class AdaComment extends MAdapter<MGoodsComment> {
	public AdaComment(Context context, List<MGoodsComment> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		final MGoodsComment item = get(position);
		if (convertView == null) {
			convertView = Comment.getView(getContext(), parent);
		}
		final Comment tag = (Comment) convertView.getTag();
		tag.set(item);
		return convertView;
	}
}
