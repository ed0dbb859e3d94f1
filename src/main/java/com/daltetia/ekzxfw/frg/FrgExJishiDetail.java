/*
 * Shows a technician's detail by adding an FrgExJishiTop, built from the MMiniGoods in the
 * launching intent, into the frame of the shared detail layout.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;

import com.daltetia.ekzxfw.R;
import com.daltetia.fx.proto.MMiniGoods;
import com.mdx.framework.widget.ActionBar;

/**
 * 技师详情: hosts FrgExJishiTop for the item in extra "mMMiniGoods".
 */
public class FrgExJishiDetail extends BaseFrg {

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_ex_detail);
		// Added only on a fresh create: after a restore the child fragment manager brings the
		// child back itself, and adding it again would put a second copy on top.
		if (savedInstanceState == null) {
			MMiniGoods goods = (MMiniGoods) getActivity().getIntent().getSerializableExtra("mMMiniGoods");
			getChildFragmentManager().beginTransaction().add(R.id.mFrameLayout, new FrgExJishiTop(goods)).commit();
		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("技师详情");
	}
}
