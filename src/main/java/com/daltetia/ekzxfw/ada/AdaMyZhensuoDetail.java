/*
 * Binds ModelMyQz rows to MyZhensuoDetail row views and keeps a per-row selection flag. getview
 * builds a row only when no recycled view is passed, refills the MyZhensuoDetail holder kept in
 * the row's tag, and makes a tap open FrgExJishiDetail inside TitleAct with the row's mMMiniGoods.
 * The three list methods below share the isXuanzhong flag on the adapter's items.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.daltetia.ekzxfw.frg.FrgExJishiDetail;
import com.daltetia.ekzxfw.olditem.MyZhensuoDetail;
import com.daltetia.ekzxfw.view.ModelMyQz;

import java.util.List;

public class AdaMyZhensuoDetail extends MAdapter<ModelMyQz> {
	public AdaMyZhensuoDetail(Context context, List<ModelMyQz> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		final ModelMyQz item = get(position);

		if (convertView == null) {
			convertView = MyZhensuoDetail.getView(getContext(), parent);
		}

		final MyZhensuoDetail mMyZhensuoDetail = (MyZhensuoDetail) convertView.getTag();

		mMyZhensuoDetail.set(item);

		// The listener is replaced on every bind, so a recycled row opens the item it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Helper.startActivity(getContext(), FrgExJishiDetail.class, TitleAct.class, "mMMiniGoods", item.getmMMiniGoods());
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

				// Each id is followed by a comma: ids 3 and 7 selected give "3,7," and none
				// selected gives an empty string.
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
			if (!get(i).isXuanzhong()) {
				bol = false;
			}
		}
		return bol;
	}
}
