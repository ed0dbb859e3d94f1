package com.daltetia.ekzxfw.view;

import com.daltetia.fx.proto.MMiniGoods;

/**
 * A 母婴 or 亲子 item of the goods list and whether it is ticked in edit mode.
 */
public class ModelMyQz {
	private MMiniGoods mMMiniGoods;
	private boolean xuanzhong;

	public ModelMyQz(MMiniGoods mMMiniGoods, boolean xuanzhong) {
		this.mMMiniGoods = mMMiniGoods;
		this.xuanzhong = xuanzhong;
	}

	public MMiniGoods getmMMiniGoods() {
		return mMMiniGoods;
	}

	public boolean isXuanzhong() {
		return xuanzhong;
	}

	public void setXuanzhong(boolean xuanzhong) {
		this.xuanzhong = xuanzhong;
	}
}
