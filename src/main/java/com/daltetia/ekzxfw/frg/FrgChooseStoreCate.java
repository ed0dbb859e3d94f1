/*
 * Loads the shop's categories of the kind given by the intent extra "type", which is 1 when
 * absent. A tap stores the chosen id in F.SCFL and sends the chosen category with code 1 to the
 * add-goods and add-service screens named below. The screen then finishes.
 */
package com.daltetia.ekzxfw.frg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.ada.AdaChooseCate;
import com.daltetia.fx.proto.MCateList;

public class FrgChooseStoreCate extends BaseFrg {

	public MPageListView mMPageListView;
	public int type = 1;

	protected void create(Bundle savedInstanceState) {
		LoadingShow = true;
		type = getActivity().getIntent().getIntExtra("type", 1);
		setContentView(R.layout.frg_choose_store_cate_normal);
		initView();
		loaddata();
	}

	private void initView() {
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);

	}

	public void MShopCategoryList(Son s) {
		final MCateList cateList = (MCateList) s.getBuild();
		mMPageListView.setAdapter(new AdaChooseCate(getContext(), cateList.list));
		mMPageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Click positions run one ahead of list indices, so position 1 maps to the first
				// category, cateList.list.get(0).
				F.SCFL = cateList.list.get(position - 1).id;
				Frame.HANDLES.sentAll("FrgAddFastSellingGoods,FrgAddMyFuwu,FrgAddQzFuwu", 1, cateList.list.get(position - 1));
				finish();
			}
		});
	}

	public void loaddata() {
		// The API takes the type as a Double, so the int goes through Double.valueOf; e.g. type 2
		// is sent as 2.0.
		ApisFactory.getApiMShopCategoryList().load(getActivity(), this, "MShopCategoryList", Double.valueOf(type));
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("店内分类");
	}
}
