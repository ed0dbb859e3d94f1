/*
 * Clickable city cell inside a letter group of the chooser. set stores an MCity and shows its
 * name. A tap makes that city current through F and sends a ModelCity built from its code and name
 * to the city-chooser and store-setting screens.
 */
package com.daltetia.ekzxfw.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.olditem.BaseItem;
import com.daltetia.fx.proto.MCity;

public class FxCityChooseItemcenterSon extends BaseItem {

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View mView = LayoutInflater.from(context).inflate(
				R.layout.item_fx_city_choose_itemcenter_son, null);
		mView.setTag(new FxCityChooseItemcenterSon(mView));
		return mView;
	}

	public MCity item;
	public TextView mTextView_zimu;
	public LinearLayout mLinearLayout;

	public FxCityChooseItemcenterSon(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mLinearLayout = (LinearLayout) contentview
				.findViewById(R.id.mLinearLayout);
		mTextView_zimu = (TextView) contentview
				.findViewById(R.id.mTextView_zimu);
		// The listener reads the item field when tapped, so it reports the city from the latest
		// set call; a tap before any set throws NullPointerException.
		mLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				F.areaCode = item.code;
				F.saveCity(item.name);
				F.saveCode(item.code);
				// The screens take a ModelCity, not the MCity, so a new one is built from the code
				// and name.
				ModelCity mModelCity = new ModelCity(item.code,item.name);
				Frame.HANDLES.sentAll("FrgFxChooseCity", 1, mModelCity);
				Frame.HANDLES.sentAll("FrgStoreSetting", 203, mModelCity);
			}
		});
	}

	@SuppressLint("NewApi")
	public void set(MCity item) {
		this.item = item;
		mTextView_zimu.setText(item.name);
	}

}
