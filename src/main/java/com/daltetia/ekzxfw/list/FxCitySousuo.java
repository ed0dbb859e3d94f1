/*
 * Row binder for one city search result that shows only the city name. Tap handling is added by
 * the adapter that uses it.
 */
package com.daltetia.ekzxfw.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.olditem.BaseItem;
import com.daltetia.fx.proto.MCity;

public class FxCitySousuo extends BaseItem {

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		// The parent argument is ignored and the layout is inflated with no parent.
		View mView = LayoutInflater.from(context).inflate(
				R.layout.item_fx_city_sousuo, null);
		mView.setTag(new FxCitySousuo(mView));
		return mView;
	}

	private TextView mTextView_name;

	public FxCitySousuo(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mTextView_name = (TextView) contentview
				.findViewById(R.id.mTextView_name);
	}

	public void set(MCity item) {
		mTextView_name.setText(item.name);
	}
}
