/*
 * Clickable city cell used in the chooser's top blocks. set stores a ModelCity and colors the
 * label by block type. A tap on the cell's layout makes that city current through F and sends it
 * to the city-chooser and store-setting screens.
 */
package com.daltetia.ekzxfw.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.MActivityActionbar;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.olditem.BaseItem;

public class FxCityChooseItemTopSon extends BaseItem {
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View mView = LayoutInflater.from(context).inflate(
				R.layout.item_fx_city_choose_item_top_son, null);
		mView.setTag(new FxCityChooseItemTopSon(mView));
		return mView;
	}

	public TextView mTextView_zimu;
	public LinearLayout mLinearLayout;
	/**
	 * The view's context must be an MActivityActionbar, or the cast throws ClassCastException. Its
	 * LoadingShow flag is set to true each time a cell is built.
	 */
	public FxCityChooseItemTopSon(View view) {
		contentview = view;
		context = contentview.getContext();
		((MActivityActionbar) context).LoadingShow = true;
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mTextView_zimu = (TextView) contentview
				.findViewById(R.id.mTextView_zimu);
		mLinearLayout = (LinearLayout) contentview
				.findViewById(R.id.mLinearLayout);
		// The listener reads the item field when tapped, so a tap before set is called throws
		// NullPointerException.
		mLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				F.areaCode=item.getCode();
				F.saveCity(item.getText());
				F.saveCode(item.getCode());
				// The stored ModelCity itself is sent, message 1 to the chooser and 203 to store
				// settings.
				Frame.HANDLES.sentAll("FrgFxChooseCity",1,item);
				Frame.HANDLES.sentAll("FrgStoreSetting", 203,  item);
			}
		});		
	}

	public ModelCity item;
	@SuppressLint("NewApi")
	public void set(ModelCity item,int type) {
		this.item=item;
		if(type==0){
			mTextView_zimu.setText(item.getText());
			mTextView_zimu.setBackgroundColor(Color.parseColor("#f85515"));
		}else if(type==1){
			mTextView_zimu.setText(item.getText());
			mTextView_zimu.setBackgroundColor(Color.parseColor("#D4D4D4"));
		}else if(type==2){
			mTextView_zimu.setText(item.getText());
			mTextView_zimu.setBackgroundColor(Color.parseColor("#D4D4D4"));
		}
	}
}
