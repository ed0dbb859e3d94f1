/*
 * Shows one store shipping option from an MStoreExpress: its name, its fee, a free-shipping note
 * and a default marker. A tap on the row opens FrgAddKuaidi in TitleAct with from set to 2 and the
 * bound item. A long press asks to delete the option and requests DelStoreExpress with its id. An
 * error-free delete reply calls Frame.HANDLES.sentAll for FrgWuliuSetting and closes the
 * confirmation. set has to run before a tap, since the tap sends the item field that set stores.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MStoreExpress;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.frg.FrgAddKuaidi;
import com.daltetia.fx.proto.ApisFactory;

public class Wuliu extends BaseItem {

	public RelativeLayout clkrel_kuaidi;
	public TextView tv_kuaidi;
	public TextView tv_price;
	public TextView tv_moren;
	public TextView tv_state;
	public MStoreExpress item;
	private AlertDialog dialog;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_wuliu, null);
		convertView.setTag(new Wuliu(convertView));
		return convertView;
	}

	public Wuliu(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		clkrel_kuaidi = (RelativeLayout) contentview
				.findViewById(R.id.clkrel_kuaidi);
		tv_kuaidi = (TextView) contentview.findViewById(R.id.tv_kuaidi);
		tv_price = (TextView) contentview.findViewById(R.id.tv_price);
		tv_moren = (TextView) contentview.findViewById(R.id.tv_moren);
		tv_state = (TextView) contentview.findViewById(R.id.tv_state);
		// Passing this compiles only because BaseItem supplies View.OnClickListener, whose onClick
		// is overridden below.
		clkrel_kuaidi.setOnClickListener(this);
	}

	public void set(final MStoreExpress item) {
		this.item = item;
		tv_kuaidi.setText(item.name);
		tv_price.setText("运费" + item.price + "元");
		// price is compared as text: only the exact string 0 counts as free, so a price of 0.00
		// falls through to the threshold check.
		if(item.price.equals("0"))
			tv_state.setText("(包邮)");
		else{
			// A null, empty or 0 full means there is no threshold; otherwise, e.g. full 99 shows
			// (满99包邮).
			if(TextUtils.isEmpty(item.full)||item.full.equals("0"))
				tv_state.setText("(无满包邮)");
			else
				tv_state.setText("(满"+item.full+"包邮)");
		}
		// Values other than 0 and 1 leave tv_moren's visibility unchanged.
		switch (item.isDefault) {
		case 0:
			tv_moren.setVisibility(View.GONE);
			break;
		case 1:
			tv_moren.setVisibility(View.VISIBLE);
			break;
		}
		clkrel_kuaidi.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				dialog = new AlertDialog.Builder(context)
						.setTitle("删除物流信息")
						.setMessage("是否删除该物流信息？")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialogInterface,
											int i) {
										ApisFactory
												.getApiMDelStoreExpress().load(
														context, Wuliu.this,
														"DelStoreExpress",
														item.id);
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialogInterface,
											int i) {
										dialogInterface.dismiss();
									}
								}).show();
				// Returning true consumes the long press, so the row's click action does not also
				// fire.
				return true;
			}
		});
	}

	public void DelStoreExpress(MRet data, Son son) {
		if (data != null && son.getError() == 0) {
			Frame.HANDLES.sentAll("FrgWuliuSetting", 1, null);
			dialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clkrel_kuaidi:
			Helper.startActivity(context, FrgAddKuaidi.class, TitleAct.class,
					"from", 2,
					"data", item);
			break;
		default:
			break;
		}
	}
}
