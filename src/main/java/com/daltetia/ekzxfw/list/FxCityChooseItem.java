/*
 * Builds one letter-group row of the city chooser. It shows the group letter and a FixGridLayout
 * with one clickable FxCityChooseItemcenterSon cell for each city. It also keeps the adapter's
 * full group list so getPositionForSection can look up letters.
 */
package com.daltetia.ekzxfw.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.ekzxfw.view.FixGridLayout;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.olditem.BaseItem;
import com.daltetia.fx.proto.MCity;

import java.util.List;

public class FxCityChooseItem extends BaseItem {

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View mView = LayoutInflater.from(context).inflate(
				R.layout.item_fx_city_choose_item, null);
		mView.setTag(new FxCityChooseItem(mView));
		return mView;
	}

	public TextView mTextView_zimu;
	public FixGridLayout mFixGridLayout;
	public List<SortModel> list;
	public FxCityChooseItem(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		// The tag is stored before the field lookups, so getView's later setTag replaces it with
		// the same instance.
		contentview.setTag(this);
		mTextView_zimu = (TextView) contentview.findViewById(R.id.mTextView_zimu);
		mFixGridLayout = (FixGridLayout) contentview.findViewById(R.id.mFixGridLayout);
	}


	public void set(SortModel item, List<SortModel> list, int position) {
		this.list = list;
		mTextView_zimu.setText(item.getSortLetters());
		// Clearing first keeps a recycled row from showing cells left over from an earlier group.
		// A fresh cell is inflated for each city on every bind.
		mFixGridLayout.removeAllViews();
		for (int i = 0; i < item.getmMCitys().size(); i++) {
			View mview=FxCityChooseItemcenterSon.getView(context, null);
			mFixGridLayout.addView(mview);
			((FxCityChooseItemcenterSon)mview.getTag()).set(item.getmMCitys().get(i));
		}
	}

	/**
	 * list is only set by set, so this throws NullPointerException if called first. The first
	 * letter is upper-cased before it is compared as a character code, so 66 matches a group keyed
	 * "b" or "B".
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < list.size(); i++) {
			String sortStr = list.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}

}
