/*
 * Binds each MStoreMoney in the list to a Shouzhimingxi row view.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.common.proto.MStoreMoney;
import com.daltetia.ekzxfw.olditem.Shouzhimingxi;

import java.util.List;

public class AdaShouzhimingxi extends MAdapter<MStoreMoney> {
	public AdaShouzhimingxi(Context context, List<MStoreMoney> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MStoreMoney item = get(position);
		if (convertView == null) {
			convertView = Shouzhimingxi.getView(getContext(), parent);
		}
		// The holder is read from the view's tag, so rows must come from Shouzhimingxi.getView; a
		// new row is built only when convertView is null, otherwise the recycled one is refilled
		// with this position's item.
		Shouzhimingxi mShouzhimingxi = (Shouzhimingxi) convertView.getTag();

		mShouzhimingxi.set(item);

		return convertView;
	}
}
