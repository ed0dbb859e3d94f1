package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.daltetia.ekzxfw.R;
import com.mdx.framework.widget.ActionBar;

/**
 * The home after login: a tab bar of 首页, 订单, 商品 and 更多 over the page of the checked tab.
 */
public class FrgFxdsHome extends BaseFrg {

	public RadioGroup rg_tab;
	private Fragment[] pages = new Fragment[4];

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_fxds_home);
		initView();
	}

	private void initView() {
		rg_tab = (RadioGroup) findViewById(R.id.rg_tab);
		rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				show(group.indexOfChild(group.findViewById(checkedId)));
			}
		});
		rg_tab.check(rg_tab.getChildAt(0).getId());
	}

	/** Shows the page of one tab, made the first time it is chosen. */
	private void show(int tab) {
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		if (pages[tab] == null) {
			pages[tab] = page(tab);
			transaction.add(R.id.mFrameLayout, pages[tab]);
		}
		for (Fragment page : pages) {
			if (page != null && page != pages[tab]) {
				transaction.hide(page);
			}
		}
		transaction.show(pages[tab]).commit();
	}

	/** The page of a tab. */
	private Fragment page(int tab) {
		switch (tab) {
			case 0:
				return new FrgFxdsMain();
			case 1:
				return new FrgFxdsDingdan();
			case 2:
				return new FrgGoods();
			default:
				return new FrgMore();
		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		actionBar.setVisibility(View.GONE);
	}
}
