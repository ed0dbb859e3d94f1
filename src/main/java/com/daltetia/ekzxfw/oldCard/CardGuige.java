/*
 * List-row card for one spec entry: getView shows the title, restores the checkbox from isChecked,
 * shows the box only when F.isShow is true, and wires the change button to
 * FrgGuige.showSpecDialog. The check methods update isChecked and call Frame.HANDLES.sentAll with
 * key "FrgGuige" and code 1.
 */
package com.daltetia.ekzxfw.oldCard;

import android.content.Context;
import android.view.View;

import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.frg.FrgGuige;
import com.mdx.framework.Frame;
import com.mdx.framework.adapter.Card;
import com.daltetia.ekzxfw.olditem.Guige;

public class CardGuige extends Card<String> {
	public String item;
	public String cateId;
	public boolean isChecked = false;
	private String code;

	public CardGuige(String item, String code) {
		this.type = 0x1f56;
		this.item = item;
		this.code = code;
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
			view = Guige.getView(context, null);
		}
		final Guige mGuige = (Guige) view.getTag();
		mGuige.guige = this;
		mGuige.tv_title.setText(item);
		// Removed before setChecked and put back after, so restoring the saved state does not fire
		// the holder's listener.
		mGuige.cb_chose.setOnCheckedChangeListener(null);
		mGuige.cb_chose.setChecked(isChecked);
		mGuige.cb_chose.setVisibility(F.isShow ? View.VISIBLE : View.GONE);
		mGuige.cb_chose.setOnCheckedChangeListener(mGuige.oncheckListener);
		// A new listener is set on each bind, replacing the old one; cateId is read at click time,
		// so a later setCateId is seen.
		mGuige.tv_change.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FrgGuige.showSpecDialog(v.getContext(), mGuige, code, cateId, item);
			}
		});
		// An empty listener makes the row clickable, so a tap on it is consumed and does nothing.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		return view;
	}

	public void checkChange(boolean isChecked) {
		this.isChecked = isChecked;
		Frame.HANDLES.sentAll("FrgGuige", 1, "");
	}

	public void checkChecked() {
		this.isChecked = true;
		Frame.HANDLES.sentAll("FrgGuige", 1, "");
	}
}
