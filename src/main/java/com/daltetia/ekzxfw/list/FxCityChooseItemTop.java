/*
 * Builds a header block at the top of the city chooser. The type selects the title and how many
 * cities it shows: 0 for the located city, 1 for the frequently used city, 2 for hot cities. Each
 * city is an FxCityChooseItemTopSon cell placed in a FixGridLayout.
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

import java.util.List;

public class FxCityChooseItemTop extends BaseItem {

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View mView = LayoutInflater.from(context).inflate(
				R.layout.item_fx_city_choose_item_top, null);
		mView.setTag(new FxCityChooseItemTop(mView));
		return mView;
	}

	public TextView mTextView_zimu;
	public FixGridLayout mFixGridLayout;

	public FxCityChooseItemTop(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mTextView_zimu = (TextView) contentview
				.findViewById(R.id.mTextView_zimu);
		mFixGridLayout = (FixGridLayout) contentview
				.findViewById(R.id.mFixGridLayout);

	}


	public void set(List<ModelCity> items,int type ) {
		// The grid is cleared for every type, so a type other than 0, 1 or 2 leaves it empty and
		// the title unchanged.
		mFixGridLayout.removeAllViews();
		// Types 0 and 1 show only the first city, so items must not be empty or get(0) throws
		// IndexOutOfBoundsException.
		if(type==0){
			mTextView_zimu.setText("定位城市");
			View view=FxCityChooseItemTopSon.getView(context, null);
			((FxCityChooseItemTopSon)view.getTag()).set(items.get(0),type);
			mFixGridLayout.addView(view);			
		}else if(type==1){
			mTextView_zimu.setText("常用城市");
			View view=FxCityChooseItemTopSon.getView(context, null);
			((FxCityChooseItemTopSon)view.getTag()).set(items.get(0),type);
			mFixGridLayout.addView(view);			
		}else if(type==2){
			mTextView_zimu.setText("热门城市");
			// Type 2 adds one cell for each city in order; an empty list leaves the grid empty
			// under the title.
			for (int i = 0; i < items.size(); i++) {
				View view=FxCityChooseItemTopSon.getView(context, null);
				((FxCityChooseItemTopSon)view.getTag()).set(items.get(i),type);
				mFixGridLayout.addView(view);
			}
		}
	}
}
