/*
 * Lists medical records for the id from the intent, paging through the record-list API with
 * DfItemCase. The header's right button opens FrgAddCase with that same id. The list is built once
 * in create; after that, only message code 10 refreshes it, through reload on the existing
 * listener.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.pagerecycleview.MRecyclerView;
import com.mdx.framework.widget.pagerecycleview.widget.OnPageSwipListener;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.dataformat.DfItemCase;

public class FrgCaseList extends BaseFrg {

	private String id;
	public MRecyclerView rv;

	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_case_list);
		id = getActivity().getIntent().getStringExtra("id");
		initView();
		loaddata();
	}
	
	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		rv = (MRecyclerView) findViewById(R.id.rv);
	}

	public void loaddata() {
		rv.setLayoutManager(new LinearLayoutManager(this.getContext()));
		rv.setOnSwipLoadListener(new OnPageSwipListener(getContext(), ApisFactory.getApiMMedicalRecordList().set(id), new DfItemCase()));
		rv.pullLoad();

	};

	public void setActionBar(ActionBar actionBar, Context contxt) {
		super.setActionBar(actionBar, contxt);
		mHeadlayout.setTitle("病历");
		mHeadlayout.setRText("添加");
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Passes only the id, with no type extra and no empty check, so a null id is
				// forwarded as is.
				Helper.startActivity(getContext(), FrgAddCase.class, TitleAct.class, "id", id);
			}
		});
	};

	public void disposeMsg(int what, Object data) {
		switch (what) {
		case 10:
			rv.reload();
			break;
		}
	}

}
