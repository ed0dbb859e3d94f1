/*
 * Manages the shop's categories across three category types, one per tab, with an edit mode
 * toggled from the header. A tab tap sets fenlei_type and schedules mrun to reload the list for
 * that type, and message code 0 schedules the same reload. MShopCategoryList rebuilds the adapter
 * from each response with the current type and edit state. The add button opens a dialog whose
 * result is handed, with the current type, to the DianFenLei stored as the dialog view's tag.
 * Leaving by the header's left button or the back key sends the store info with code 2 to
 * FrgStoreSetting.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MStoreInfo;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.ada.AdaChooseCateXiugai;
import com.daltetia.ekzxfw.instance.CallBackOnly;
import com.daltetia.ekzxfw.olditem.DianFenLei;
import com.daltetia.fx.proto.MCateList;

public class FrgChooseStoreCate2 extends BaseFrg {

	public MPageListView mMPageListView;
	public MStoreInfo mMStoreInfo;
	public LinearLayout mLinearLayout_top;
	public TextView mTextView_1, mTextView_2, mTextView_3, mTextView_tijiao;
	/**
	 * A double because the category API takes a Double; only 1, 2 and 3 are ever assigned, one per
	 * tab.
	 */
	public double fenlei_type = 1;
	// delays category reloads so repeated triggers collapse into one request
	public Handler mHandler = new Handler();
	/**
	 * Built in loaddata, which create calls right after initView, so it exists before any tap can
	 * post it. It reads fenlei_type when it runs, not when it is posted.
	 */
	public Runnable mrun;
	public MCateList mMStore;
	/**
	 * Edit-mode flag; every new adapter receives it, so a reload after a tab switch keeps the
	 * current mode.
	 */
	public boolean state = false;

	protected void create(Bundle savedInstanceState) {
		mMStoreInfo = (MStoreInfo) getActivity().getIntent().getSerializableExtra("mMStoreInfo");
		LoadingShow = true;
		setContentView(R.layout.frg_choose_store_cate);
		initView();
		loaddata();
	}

	private void initView() {
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
		mLinearLayout_top = (LinearLayout) findViewById(R.id.mLinearLayout_top);
		mTextView_1 = (TextView) findViewById(R.id.mTextView_1);
		mTextView_2 = (TextView) findViewById(R.id.mTextView_2);
		mTextView_3 = (TextView) findViewById(R.id.mTextView_3);
		mTextView_tijiao = (TextView) findViewById(R.id.mTextView_tijiao);

		mTextView_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mLinearLayout_top.setBackgroundResource(R.drawable.ekzx_bj_fenleizuo_n);
				mTextView_1.setTextColor(getActivity().getResources().getColor(R.color.white));
				mTextView_2.setTextColor(getActivity().getResources().getColor(R.color.gray));
				mTextView_3.setTextColor(getActivity().getResources().getColor(R.color.gray));
				fenlei_type = 1d;
				// Example: tap tab 2, then tab 3 within 400 ms. The second tap removes the pending
				// run and reposts it, so one request goes out, with type 3, 400 ms after the last
				// tap.
				mHandler.removeCallbacks(mrun);
				mHandler.postDelayed(mrun, 400);
			}
		});
		mTextView_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mLinearLayout_top.setBackgroundResource(R.drawable.ekzx_bj_fenleizhong_n);
				mTextView_1.setTextColor(getActivity().getResources().getColor(R.color.gray));
				mTextView_2.setTextColor(getActivity().getResources().getColor(R.color.white));
				mTextView_3.setTextColor(getActivity().getResources().getColor(R.color.gray));
				fenlei_type = 2d;
				mHandler.removeCallbacks(mrun);
				mHandler.postDelayed(mrun, 400);
			}
		});
		mTextView_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mLinearLayout_top.setBackgroundResource(R.drawable.ekzx_bj_fenleiyou_n);
				mTextView_1.setTextColor(getActivity().getResources().getColor(R.color.gray));
				mTextView_2.setTextColor(getActivity().getResources().getColor(R.color.gray));
				mTextView_3.setTextColor(getActivity().getResources().getColor(R.color.white));
				fenlei_type = 3d;
				mHandler.removeCallbacks(mrun);
				mHandler.postDelayed(mrun, 400);
			}
		});
		mTextView_tijiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The dialog view's tag is cast to DianFenLei; the callback passes the dialog's
				// result together with the type of the tab shown at that moment.
				final View dialogView = DianFenLei.getView(getContext(), null);
				F.showCenterDialogAn(getContext(), dialogView, new CallBackOnly() {
					@Override
					public void goReturnDo(Object obj) {
					((DianFenLei)dialogView.getTag()).set(obj,fenlei_type);
					}
				});
			}
		});
	}

	@Override
	public void disposeMsg(int what, Object data) {
		switch (what) {
		case 0:
			mHandler.removeCallbacks(mrun);
			mHandler.postDelayed(mrun, 400);
			break;
		}
	}

	public void MShopCategoryList(Son s) {
		mMStore = (MCateList) s.getBuild();
		mMPageListView.setAdapter(new AdaChooseCateXiugai(getContext(), mMStore.list, mMStoreInfo, fenlei_type,state));
	}

	public void loaddata() {
		mrun = new Runnable() {
			@Override
			public void run() {
				ApisFactory.getApiMShopCategoryList().load(getActivity(), FrgChooseStoreCate2.this, "MShopCategoryList", Double.valueOf(fenlei_type));
			}
		};
		// The first load goes out at once; only later reloads go through the 400 ms delay.
		ApisFactory.getApiMShopCategoryList().load(getActivity(), this, "MShopCategoryList", Double.valueOf(fenlei_type));
	}

	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Does not consume the key; super.onKeyDown still handles the back press after the
			// store info is sent.
			Frame.HANDLES.sentAll("FrgStoreSetting", 2, mMStoreInfo);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("店铺分类");
		mHeadlayout.setRText("编辑");
		mHeadlayout.setLeftOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Frame.HANDLES.sentAll("FrgStoreSetting", 2, mMStoreInfo);
				finish();
			}
		});
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The right-hand label doubles as the mode flag: its current text decides whether
				// this click enters or leaves edit mode, and it is flipped together with state.
				if (mHeadlayout.mTextView_right.getText().toString().equals("编辑")) {
					mHeadlayout.setRText("完成");
					state = true;
					// Before the list has loaded there is no adapter; it is built with state.
					if (mMPageListView.getListAdapter() != null)
						((AdaChooseCateXiugai) mMPageListView.getListAdapter()).setState(state);
				} else {
					mHeadlayout.setRText("编辑");
					state = false;
					if (mMPageListView.getListAdapter() != null)
						((AdaChooseCateXiugai) mMPageListView.getListAdapter()).setState(state);
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A reload still waiting for its 400 ms is dropped with the screen.
		mHandler.removeCallbacks(mrun);
	}
}
