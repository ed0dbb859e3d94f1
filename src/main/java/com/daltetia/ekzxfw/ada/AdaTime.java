/*
 * Shows MStoreTimePeriod entries in Time row views.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.common.proto.MStoreTimePeriod;
import com.daltetia.ekzxfw.olditem.Time;

import java.util.List;

public class AdaTime extends MAdapter<MStoreTimePeriod> {

	public AdaTime(Context context, List<MStoreTimePeriod> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		final MStoreTimePeriod item = get(position);
		if (convertView == null) {
			convertView = Time.getView(getContext(), parent);
		}

		// The holder kept in the row's tag is refilled with the current period, so a recycled row
		// shows this position and not the one it was built for.
		final Time mTime = (Time) convertView.getTag();

		mTime.set(item);

		return convertView;
	}

}
