/*
 * Binds each MStoreExpress to a Wuliu row view.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.common.proto.MStoreExpress;
import com.daltetia.ekzxfw.olditem.Wuliu;

import java.util.List;

public class AdaWuliu extends MAdapter<MStoreExpress> {

	public AdaWuliu(Context context, List<MStoreExpress> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MStoreExpress item = get(position);
		if (convertView == null) {
			convertView = Wuliu.getView(getContext(), parent);
		}
		// Whether built or recycled, the row yields its Wuliu holder from the tag, and set
		// replaces whatever item it showed before.
		Wuliu mWuliu = (Wuliu) convertView.getTag();

		mWuliu.set(item);

		return convertView;
	}
}
