/*
 * Fragment that only binds frg_goods_description; initView and loaddata are empty, so create does
 * nothing more.
 */
package com.daltetia.ekzxfw.frg;

import android.os.Bundle;

import com.daltetia.ekzxfw.R;

/**
 *商品描述
 */
public class FrgGoodsDescription extends BaseFrg {

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_goods_description);
		initView();
		loaddata();
	}

	private void initView() {
	}

	public void loaddata() {
	}
}
