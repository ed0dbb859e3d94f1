/*
 * List adapter that shows MCate entries. A row is made once by ChooseCateXiugai.getView, and each
 * later bind reuses the holder taken from the view's tag.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.ekzxfw.olditem.ChooseCateXiugai;
import com.daltetia.fx.proto.MCate;

import java.util.List;

public class AdaChooseCate extends MAdapter<MCate> {
	public AdaChooseCate(Context context, List<MCate> list) {
		super(context, list);
	}

	@Override
	public View getview(final int position, View convertView, ViewGroup parent) {
		final MCate item = get(position);
		if (convertView == null) {
			convertView = ChooseCateXiugai.getView(getContext(), parent);
		}
		// The holder is read from the tag that getView stored, so views reused from the list carry
		// it along.
		final ChooseCateXiugai tag = (ChooseCateXiugai) convertView.getTag();
		tag.set(item);
		return convertView;
	}

}
