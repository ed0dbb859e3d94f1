/*
 * Shows ModelMyQz rows in QzjyZhensuoDetail views and lets the user select them. getview makes a
 * row only when convertView is null and refills the holder stored in its tag. A tap opens
 * FrgExKechengDetail in TitleAct, passing the row's mMMiniGoods under the key "mMMiniGoods".
 * GetCartIds, setAllChoice and setAllChecked read or write isXuanzhong on the items of the
 * adapter's list.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.daltetia.ekzxfw.frg.FrgExKechengDetail;
import com.daltetia.ekzxfw.olditem.QzjyZhensuoDetail;
import com.daltetia.ekzxfw.view.ModelMyQz;

import java.util.List;

public class AdaQzjyZhensuoDetail extends MAdapter<ModelMyQz> {
	public AdaQzjyZhensuoDetail(Context context, List<ModelMyQz> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		final ModelMyQz item = get(position);

		if (convertView == null) {
			convertView = QzjyZhensuoDetail.getView(getContext(), parent);
		}

		final QzjyZhensuoDetail mQzjyZhensuoDetail = (QzjyZhensuoDetail) convertView.getTag();

		mQzjyZhensuoDetail.set(item);

		// Set anew on every bind; the captured final item ties the tap to the row's current data.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Helper.startActivity(getContext(), FrgExKechengDetail.class, TitleAct.class, "mMMiniGoods", item.getmMMiniGoods());
			}
		});

		return convertView;
	}


	/**
	 * 得到选中项的ID
	 */
	public String GetCartIds() {

		List<ModelMyQz> allItems = getList();

		StringBuffer str = new StringBuffer();

		for (ModelMyQz mModelMyQz : allItems) {

			if (mModelMyQz.isXuanzhong()) {

				// The output keeps a trailing comma, e.g. "12,40," for two selected items; every
				// selected item needs a non-null mMMiniGoods here.
				str.append(mModelMyQz.getmMMiniGoods().id + ",");
			}

		}

		return str.toString();
	}

	/**
	 * 设置全选／全不选状态
	 */
	public void setAllChoice(boolean isbol) {
		List<ModelMyQz> allItems = getList();

		for (ModelMyQz mModelMyQz : allItems) {
			mModelMyQz.setXuanzhong(isbol);
		}
	}

	/**
	 * 判断全选状态
	 */

	public boolean setAllChecked() {
		boolean bol = true;
		for (int i = 0; i < getCount(); i++) {
			// The loop does not stop at the first unselected item, and with zero items the result
			// stays true.
			if (!get(i).isXuanzhong()) {
				bol = false;
			}
		}
		return bol;
	}
}
