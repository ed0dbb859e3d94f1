/*
 * List adapter for MNotify messages. It builds a row once with FxXiaoxiSon.getView and re-fills
 * the tagged holder on each bind.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.common.proto.MNotify;
import com.daltetia.ekzxfw.olditem.FxXiaoxiSon;

import java.util.List;

public class AdaFxXiaoxiSon extends MAdapter<MNotify> {
	public AdaFxXiaoxiSon(Context context, List<MNotify> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		final MNotify item = get(position);
		if (convertView == null) {
			convertView = FxXiaoxiSon.getView(getContext(), parent);
		}
		final FxXiaoxiSon tag = (FxXiaoxiSon) convertView.getTag();
		tag.set(item);
		return convertView;
	}
}
