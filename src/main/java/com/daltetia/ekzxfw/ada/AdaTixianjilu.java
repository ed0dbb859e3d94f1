/*
 * Fills a Tixianjilu row view from each MStoreExport of the list, building a row with
 * Tixianjilu.getView only when convertView is null.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.common.proto.MStoreExport;
import com.daltetia.ekzxfw.olditem.Tixianjilu;

import java.util.List;

public class AdaTixianjilu extends MAdapter<MStoreExport> {
	public AdaTixianjilu(Context context, List<MStoreExport> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MStoreExport item = get(position);
		if (convertView == null) {
			convertView = Tixianjilu.getView(getContext(), parent);
		}
		// The cast requires the tag to be a Tixianjilu holder, which rows built above are expected
		// to carry.
		Tixianjilu mTixianjilu = (Tixianjilu) convertView.getTag();

		mTixianjilu.set(item);

		return convertView;
	}
}
