/*
 * Loads the store's withdrawal records once at create and shows them in the list through
 * AdaTixianjilu. The reply comes back to the method named MStoreExportList in the load call, so
 * that method's name must match the string.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;

import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MStoreExportList;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.ada.AdaTixianjilu;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;

/**
 * 提现记录 of the store.
 */
public class FrgTixianjilu extends BaseFrg {
	public MPageListView mMPageListView;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_record_list);
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
		ApisFactory.getApiMStoreExportList().load(getContext(), this, "MStoreExportList");
	}

	public void MStoreExportList(MStoreExportList data, Son son) {
		// The adapter is set straight from this one reply rather than through a data format, so
		// the list holds only the records of this load.
		mMPageListView.setAdapter(new AdaTixianjilu(getContext(), data.list));
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("提现记录");
	}
}
