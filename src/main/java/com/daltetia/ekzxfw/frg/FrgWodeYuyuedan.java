/*
 * Shows a paged list of reservation orders, filtered by one of three tabs. create lays out the
 * view and wires the tabs. loaddata then sets the data format, loads the list for fenlei_type 1
 * and builds mRun. Each tab tap restyles the header, stores its type in fenlei_type and reposts
 * mRun 400 ms later; mRun rebuilds the request from the current fenlei_type before reloading.
 * Message 0 reloads with whatever request is already set.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.dataformat.DfEkWodeYuyuedan;

public class FrgWodeYuyuedan extends BaseFrg {
	public MPageListView mMPageListView;
	public TextView mTextView_1,mTextView_2,mTextView_3;
	public LinearLayout mLinearLayout_top;
	/**
	 * Tab filter passed to the list request: 1, 2 or 3 for the first, second and third tab. It
	 * starts at 1 to match the first load.
	 */
	public double fenlei_type=1;
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_wode_yuyuedan);
		initView();
		// Must run after findVMethod, because loaddata uses mMPageListView. It also assigns mRun,
		// which the tab listeners post, before any tap can happen.
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
		mLinearLayout_top = (LinearLayout) findViewById(R.id.mLinearLayout_top);
		mTextView_1 = (TextView) findViewById(R.id.mTextView_1);
		mTextView_2 = (TextView) findViewById(R.id.mTextView_2);
		mTextView_3 = (TextView) findViewById(R.id.mTextView_3);
		
		mTextView_1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mLinearLayout_top.setBackgroundResource(R.drawable.ekzx_bj_fenleizuo_n);
				mTextView_1.setTextColor( getActivity().getResources().getColor(R.color.white));
				mTextView_2.setTextColor( getActivity().getResources().getColor(R.color.gray));
				mTextView_3.setTextColor( getActivity().getResources().getColor(R.color.gray));	
				fenlei_type=1;
				// Removing the pending run first means only the last of quick taps reloads.
				// Tapping tab 2 and then tab 3 within 400 ms cancels the first post, so one reload
				// runs and it reads fenlei_type 3 when it runs.
				mHandler.removeCallbacks(mRun);
				mHandler.postDelayed(mRun, 400);
			}
		});
		mTextView_2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mLinearLayout_top.setBackgroundResource(R.drawable.ekzx_bj_fenleizhong_n);
				mTextView_1.setTextColor( getActivity().getResources().getColor(R.color.gray));
				mTextView_2.setTextColor( getActivity().getResources().getColor(R.color.white));
				mTextView_3.setTextColor( getActivity().getResources().getColor(R.color.gray));		
				fenlei_type=2;
				mHandler.removeCallbacks(mRun);
				mHandler.postDelayed(mRun, 400);
			}
		});
		mTextView_3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mLinearLayout_top.setBackgroundResource(R.drawable.ekzx_bj_fenleiyou_n);
				mTextView_1.setTextColor( getActivity().getResources().getColor(R.color.gray));
				mTextView_2.setTextColor( getActivity().getResources().getColor(R.color.gray));
				mTextView_3.setTextColor( getActivity().getResources().getColor(R.color.white));		
				fenlei_type=3;
				mHandler.removeCallbacks(mRun);
				mHandler.postDelayed(mRun, 400);
			}
		});
		
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		case 0:
			// Refreshes without rebuilding the request, so the current tab's filter stays.
			mMPageListView.pullLoad();
			break;
        default:
            break;
		}
	}

	 public Handler mHandler=new Handler();
	public void loaddata() {
		mMPageListView.setDataFormat(new DfEkWodeYuyuedan());
		mMPageListView.setApiUpdate(ApisFactory.getApiMStoreYuyueList().set(fenlei_type));
		mMPageListView.pullLoad();	
		mRun=new Runnable() {
			
			@Override
			public void run() {
				mMPageListView.setApiUpdate(ApisFactory.getApiMStoreYuyueList().set(fenlei_type));
				mMPageListView.pullLoad();	
			}
		};
	}
	 public  Runnable	mRun;
	@Override
	public void onDestroy() {
		super.onDestroy();
		// A reload still waiting for its 400 ms is dropped with the screen.
		mHandler.removeCallbacks(mRun);
	}
	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("我的预约单");
	}

}
