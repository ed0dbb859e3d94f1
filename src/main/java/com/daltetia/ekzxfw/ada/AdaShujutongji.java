/*
 * Shows each MStoreFx of the list in a Shujutongji row, reusing a passed-in row when there is one.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.common.proto.MStoreFx;
import com.daltetia.ekzxfw.olditem.Shujutongji;

import java.util.List;

public class AdaShujutongji extends MAdapter<MStoreFx> {
	public AdaShujutongji(Context context, List<MStoreFx> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		MStoreFx item = get(position);
		if (convertView == null) {
			convertView = Shujutongji.getView(getContext(), parent);
		}
		// New and recycled rows are handled alike because the cast needs both to carry a
		// Shujutongji holder in their tag; set overwrites whatever the row showed last.
		Shujutongji mShujutongji = (Shujutongji) convertView.getTag();

		mShujutongji.set(item);

		return convertView;
	}
}
