/*
 * Loads the store's income and expense records once at create and shows them in the list through
 * AdaShouzhimingxi. The reply comes back to the method named MStoreMoneyList in the load call, so
 * that method's name must match the string.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;

import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MStoreMoneyList;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.ada.AdaShouzhimingxi;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;

/**
 * 收支明细 of the store.
 */
public class FrgShouzhimingxi extends BaseFrg {
	public MPageListView mMPageListView;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_record_list);
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
		ApisFactory.getApiMStoreMoneyList().load(getContext(), this, "MStoreMoneyList");
	}

	public void MStoreMoneyList(MStoreMoneyList data, Son son) {
		// The adapter is set straight from this one reply rather than through a data format, so
		// the list holds only the records of this load.
		mMPageListView.setAdapter(new AdaShouzhimingxi(getContext(), data.list));
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("收支明细");
	}
}
