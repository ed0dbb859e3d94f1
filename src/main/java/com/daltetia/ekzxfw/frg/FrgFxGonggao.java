/*
 * Shows the store's notices in a single-page list. An inline data format turns the notice API's
 * reply into an AdaFxXiaoxiSon adapter and never asks for a next page.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;

import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MNotifyList;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.ada.AdaFxXiaoxiSon;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.util.DataFormat;

/**
 * 消息公告: the notices the platform sent to the store, newest first.
 */
public class FrgFxGonggao extends BaseFrg {
	public MPageListView mMPageListView;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_fx_gonggao);
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
		mMPageListView.setDataFormat(new DataFormat() {
			@Override
			public MAdapter<?> getAdapter(Context context, Son son, int page) {
				MNotifyList notifyList = (MNotifyList) son.getBuild();
				// An empty reply still gets an adapter, so the list clears, and a toast tells the
				// user there are no messages.
				if (notifyList.list.isEmpty()) {
					Helper.toast("暂无消息", context);
				}
				return new AdaFxXiaoxiSon(context, notifyList.list);
			}

			@Override
			public boolean hasNext() {
				// Returning false here, with no next-page parameters below, keeps the list to the
				// one page the API returns.
				return false;
			}

			@Override
			public String[][] getPageNext() {
				return null;
			}

			@Override
			public void reload() {
			}
		});
		mMPageListView.setApiUpdate(ApisFactory.getApiMNotifyList().set());
		mMPageListView.pullLoad();
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("消息公告");
	}
}
