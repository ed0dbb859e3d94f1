/*
 * List adapter for MCategory rows. Every FenleiTwo row also receives the cateCode given at
 * construction, and the holder is fetched from the reused view's tag.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.ekzxfw.olditem.FenleiTwo;
import com.daltetia.fx.proto.MCategory;

import java.util.List;

public class AdaFenleiTwo extends MAdapter<MCategory> {
	private String cateCode;	
	public AdaFenleiTwo(Context context, List<MCategory> list,String cateCode) {
		super(context, list);
		this.cateCode = cateCode;
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		final MCategory item = get(position);
		if (convertView == null) {
			convertView = FenleiTwo.getView(getContext(), parent);
		}
		final FenleiTwo tag = (FenleiTwo) convertView.getTag();
		tag.set(item,cateCode);
		return convertView;
	}
	
}
