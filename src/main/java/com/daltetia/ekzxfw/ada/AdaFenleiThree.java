/*
 * List adapter for MCate rows. Every FenleiThree row also receives the cateCode given at
 * construction, and the holder is fetched from the reused view's tag.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.ekzxfw.olditem.FenleiThree;
import com.daltetia.fx.proto.MCate;

import java.util.List;

public class AdaFenleiThree extends MAdapter<MCate> {
	private String cateCode;
	public AdaFenleiThree(Context context, List<MCate> list, String cateCode) {
		super(context, list);
		this.cateCode = cateCode;
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		final MCate item = get(position);
		if (convertView == null) {
			convertView = FenleiThree.getView(getContext(), parent);
		}
		final FenleiThree tag = (FenleiThree) convertView.getTag();
		tag.set(item, cateCode);
		return convertView;
	}
	
}
