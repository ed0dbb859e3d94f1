/*
 * List-row card for one selectable category: getView shows the title and restores the checkbox
 * from isChecked. The two check methods update that flag and then call Frame.HANDLES.sentAll with
 * key "FrgFenlei" and code 1.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.Fenlei;

public class CardFenlei extends Card<String> {
	public String cateId;
	public boolean isChecked = false;
	public String item;

	public CardFenlei(String item) {
		this.type = 0x1f45;
		this.item = item;
	}

	public String getCateId() {
		return this.cateId;
	}

	public void setCateId(String str) {
		this.cateId = str;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = Fenlei.getView(context, null);
		}
		Fenlei mFenlei = (Fenlei) view.getTag();
		// Points the holder back at this card, so a recycled row's holder refers to the card it
		// now shows.
		mFenlei.fenlei = this;
		mFenlei.tv_title.setText(item);
		// Detached while the state is restored, so a recycled row reports no change.
		mFenlei.cb_chose.setOnCheckedChangeListener(null);
		mFenlei.cb_chose.setChecked(isChecked);
		mFenlei.cb_chose.setOnCheckedChangeListener(mFenlei.oncheckListener);
		return view;
	}

	public void checkChange(boolean isChecked) {
		this.isChecked = isChecked;
		Frame.HANDLES.sentAll("FrgFenlei", 1, "");
	}

	/**
	 * Unlike checkChange, this always sets the flag to true; the checkbox is not touched here and
	 * picks the value up on the next bind.
	 */
	public void checkChecked() {
		this.isChecked = true;
		Frame.HANDLES.sentAll("FrgFenlei", 1, "");
	}
}
