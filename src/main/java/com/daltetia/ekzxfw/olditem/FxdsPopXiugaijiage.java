/*
 * Backs the change-price popup for one order: the seller types a new price, the price is checked,
 * and an MClientChangePrice request is sent for the id given in set. On reply the dialog closes
 * and the order detail screen is messaged with code 0.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;

public class FxdsPopXiugaijiage extends BaseItem {

	public FxdsPopXiugaijiage(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup mViewGroup) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_fxds_pop_xiugaijiage, null);
		FxdsPopXiugaijiage temp = new FxdsPopXiugaijiage(view);
		view.setTag(temp);
		return view;
	}

	public EditText mTextView_jiage;
	public TextView clk_mTextView_cancel;
	public TextView clk_mTextView_sure;

	private void initView() {
		contentview.setTag(this);
		mTextView_jiage = (EditText) contentview
				.findViewById(R.id.mTextView_jiage);
		clk_mTextView_cancel = (TextView) contentview
				.findViewById(R.id.clk_mTextView_cancel);
		clk_mTextView_sure = (TextView) contentview
				.findViewById(R.id.clk_mTextView_sure);
		clk_mTextView_cancel.setOnClickListener(this);
		clk_mTextView_sure.setOnClickListener(this);
	}

	public String mid;
	public Dialog mDialog;

	public void set(String mid, Dialog mDialog) {
		this.mid = mid;
		this.mDialog = mDialog;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.clk_mTextView_cancel) {
			mDialog.dismiss();
		} else if (v.getId() == R.id.clk_mTextView_sure) {
			// The checks run in order. The trimmed text must pass F.isNumber, then parse to at
			// least 0.01, so 0.005 shows the minimum-price toast while 0.01 is sent. The accepted
			// text is parsed as a Float and passed through F.go2Wei before it goes to the server.
			if (!F.isNumber(mTextView_jiage.getText().toString().trim())) {
				F.showToast(context, "请输入修改价格");
			} else if (Double.parseDouble(mTextView_jiage.getText().toString()) < 0.01) {
				F.showToast(context, "价格不得小于0.01");
			} else {
				ApisFactory
						.getApiMClientChangePrice()
						.load(context, this, "MClientChangePrice", mid,
								F.go2Wei(Float.valueOf(mTextView_jiage
										.getText().toString().trim())));

			}
		}
	}

	/**
	 * The reply content is not checked, so any reply closes the popup.
	 */
	public void MClientChangePrice(Son son) {
		mDialog.dismiss();
		Frame.HANDLES.sentAll("FrgDingdanDetail", 0, null);
	}

}
