/*
 * Backs the ship-order popup, where the seller picks a carrier and types a tracking number before
 * the order is marked shipped. FxdsDingdanPub shows the inflated view in a dialog, then calls set
 * with the order id and that Dialog; onClick needs both for cancel and after a reply. Tapping the
 * carrier row opens FrgWuliuChoose in a TitleAct. The static mCallBackOnly, created in initView,
 * writes whatever object it receives into the carrier label. After the update reply the dialog
 * closes and the order list and detail screens are messaged.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.frg.FrgWuliuChoose;
import com.daltetia.ekzxfw.instance.CallBackOnly;

public class FxdsPopChoosewuliu extends BaseItem {

	public FxdsPopChoosewuliu(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup mViewGroup) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_fxds_pop_choosewuliu, null);
		FxdsPopChoosewuliu temp = new FxdsPopChoosewuliu(view);
		view.setTag(temp);
		return view;
	}

	public TextView mTextView_wuliu;
	public LinearLayout mLinearLayout_wuliu;
	public EditText mTextView_danhao;
	public TextView clk_mTextView_cancel;
	public TextView clk_mTextView_sure;

	private void initView() {
		contentview.setTag(this);
		mTextView_wuliu = (TextView) contentview
				.findViewById(R.id.mTextView_wuliu);

		mLinearLayout_wuliu = (LinearLayout) contentview
				.findViewById(R.id.mLinearLayout_wuliu);
		mTextView_danhao = (EditText) contentview
				.findViewById(R.id.mTextView_danhao);
		clk_mTextView_cancel = (TextView) contentview
				.findViewById(R.id.clk_mTextView_cancel);
		clk_mTextView_sure = (TextView) contentview
				.findViewById(R.id.clk_mTextView_sure);

		clk_mTextView_cancel.setOnClickListener(this);
		clk_mTextView_sure.setOnClickListener(this);
		mLinearLayout_wuliu.setOnClickListener(this);
		// The field is static, so the callback built by the most recently created popup replaces
		// any earlier one.
		mCallBackOnly = new CallBackOnly() {

			@Override
			public void goReturnDo(Object obj) {
				mTextView_wuliu.setText(obj.toString());
			}
		};
	}

	public String mid;
	public Dialog mDialog;

	public void set(String mid, Dialog mDialog) {
		this.mid = mid;
		this.mDialog = mDialog;
		// The shared callback lets go of this popup, and through it the screen, once it closes.
		mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				mCallBackOnly = null;
			}
		});
	}

	public static CallBackOnly mCallBackOnly;

	public void setText(Object obj) {
		mTextView_wuliu.setText(obj.toString());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mLinearLayout_wuliu:
			Helper.startActivity(context, FrgWuliuChoose.class, TitleAct.class);
			break;
		case R.id.clk_mTextView_cancel:
			mDialog.dismiss();
			break;
		// Both fields are trimmed and must be non-empty, and a blank carrier is reported before a
		// blank tracking number. A valid form sends status 1.0 with the carrier label text and the
		// tracking number.
		case R.id.clk_mTextView_sure:
			if (mTextView_wuliu.getText().toString().trim().equals("")) {
				F.showToast(context, "请选择物流");
			} else if (mTextView_danhao.getText().toString().trim()
					.equals("")) {
				F.showToast(context, "请填写物流单号");
			} else {
				ApisFactory
						.getApiMClientOrderUpdate()
						.load(context, this, "MClientOrderUpdate", mid, 1.0,
								mTextView_wuliu.getText().toString().trim(),
								mTextView_danhao.getText().toString().trim());
			}

			break;
		}
	}

	/**
	 * The dialog closes before the broadcast. The comma-joined target string and code 1 are passed
	 * to Frame.HANDLES as they are.
	 */
	public void MClientOrderUpdate(Son son) {
		mDialog.dismiss();
		Frame.HANDLES.sentAll("FrgFxdsDingdan,FrgDingdanDetail", 1, null);
	}

}
