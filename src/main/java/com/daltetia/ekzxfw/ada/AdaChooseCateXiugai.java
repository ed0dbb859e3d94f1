/*
 * List adapter for MCate rows, where each row is a ChooseCate view. Every row gets the adapter
 * itself, the item, the shared isShow flag, the store info and fenlei_type, so the row view can
 * act on the whole list.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.common.proto.MStoreInfo;
import com.daltetia.ekzxfw.olditem.ChooseCate;
import com.daltetia.fx.proto.MCate;

import java.util.List;

public class AdaChooseCateXiugai extends MAdapter<MCate> {
	public boolean isShow;
	public MStoreInfo mMStoreInfo;
	public double fenlei_type;
	public AdaChooseCateXiugai(Context context, List<MCate> list,
			MStoreInfo mMStoreInfo, double fenlei_type, boolean isShow) {
		super(context, list);
		this.mMStoreInfo = mMStoreInfo;
		this.fenlei_type = fenlei_type;
		this.isShow = isShow;
	}

	/**
	 * Flips one flag for all rows and redraws them; the rows read the new value on their next
	 * bind.
	 */
	public void setState(boolean isShow) {
		this.isShow = isShow;
		notifyDataSetChanged();
	}

	@Override
	public View getview(final int position, View convertView, ViewGroup parent) {
		final MCate item = get(position);
		if (convertView == null) {
			// Here the row view is its own binder, so it is cast back and re-filled on every call,
			// not read from a tag.
			convertView = new ChooseCate(getContext());
		}
		((ChooseCate) convertView).set(this, item, isShow, mMStoreInfo,
				fenlei_type);
		return convertView;
	}

}
