/*
 * Shows the store's groups in a paged list fed by the group-list API through DfEkWodeQunzu. A
 * search row opens FrgEkSousuoqunzu, and the header's right button opens Frgzhuangjianqunzu to
 * create a group. When a message with code 2 reaches disposeMsg, the list loads again so changes
 * made on those other screens show here.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.daltetia.common.proto.ApisFactory;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.dataformat.DfEkWodeQunzu;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;

/**
 * 我的群组: the groups the store belongs to; from here a group is created or searched for.
 */
public class FrgEkWodequnzu extends BaseFrg {
	public MPageListView mMPageListView;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_ek_wodequnzu);
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
		findViewById(R.id.clkrel_search).setOnClickListener(this);
		// The format and the API are both set before pullLoad, since pullLoad starts the first
		// load and that load needs both.
		mMPageListView.setDataFormat(new DfEkWodeQunzu());
		mMPageListView.setApiUpdate(ApisFactory.getApiCGroupList().set(1d, 2d));
		mMPageListView.pullLoad();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.clkrel_search) {
			Helper.startActivity(getContext(), FrgEkSousuoqunzu.class, TitleAct.class);
		}
	}

	/** Code 2: a group was created, dissolved, left or applied to. */
	@Override
	public void disposeMsg(int what, Object obj) {
		if (what == 2) {
			// Reloads with the API already set in create, so no parameters need to be set again.
			mMPageListView.reload();
		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("我的群组");
		mHeadlayout.setRText("创建");
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Helper.startActivity(getContext(), Frgzhuangjianqunzu.class, TitleAct.class);
			}
		});
	}
}
