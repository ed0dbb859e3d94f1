/*
 * Lists product categories in an MPageListView that uses the DfFenlei data format, with an edit
 * mode and a select-all box. The header button switches edit mode, which shows the bottom bar,
 * sets F.isShow and redraws the rows. The select-all box and the rows stay in step both ways.
 * Checking it calls setAllChoice, and each adapter change sets the box from setAllChecked, with
 * the listener detached so the two cannot trigger each other. disposeMsg lets other code redraw
 * (what 1) or reload (what 2) the list. The delete and edit handlers reload the list after a
 * success.
 */
package com.daltetia.ekzxfw.frg;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MRet;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.dataformat.DfFenlei;
import com.daltetia.ekzxfw.view.Headlayout;

public class FrgFenlei extends BaseFrg {

	public MPageListView mMPageListView;
	public TextView tv_add_fenlei, clktv_delete;
	public CheckBox cb_choose;
	public RelativeLayout rel_bottom;

	/**
	 * true means the list is not in edit mode and the header reads "编辑"; the header click flips
	 * it.
	 */
	private boolean isShow = true;
	public Headlayout head;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_fenlei);
		initView();
		loaddata();
	}

	@Override
	public void disposeMsg(int what, Object model) {
		super.disposeMsg(what, model);
		switch (what) {
		// Case 1 only redraws the rows already loaded; case 2 calls reload on the list. Any other
		// code is ignored.
		case 1:
			((MAdapter) mMPageListView.getListAdapter()).notifyDataSetChanged();
			break;
		case 2:
			mMPageListView.reload();
			break;

		default:
			break;
		}
	}

	private void initView() {
		head = (Headlayout) findViewById(R.id.head);
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
		tv_add_fenlei = (TextView) findViewById(R.id.tv_add_fenlei);
		cb_choose = (CheckBox) findViewById(R.id.cb_choose);
		rel_bottom = (RelativeLayout) findViewById(R.id.rel_bottom);
		clktv_delete = (TextView) findViewById(R.id.clktv_delete);
		head.setTitle("商品分类");
		head.setLeftBackground(R.drawable.bt_back_n);
		head.goBack(getActivity());
		head.setRText("编辑");
		head.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isShow) {
					head.setRText("完成");
					isShow = false;
					rel_bottom.setVisibility(View.VISIBLE);
					F.isShow = true;
				} else {
					head.setRText("编辑");
					isShow = true;
					rel_bottom.setVisibility(View.GONE);
					F.isShow = false;
				}
				((MAdapter) mMPageListView.getListAdapter())
						.notifyDataSetChanged();
			}
		});
		// The same click instance is used everywhere so it can be detached and attached again
		// around changes made in code.
		cb_choose.setOnCheckedChangeListener(click);
		tv_add_fenlei.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new dialog is built on each tap, so the fields always start empty.
				final Dialog mdialog = new Dialog(getContext(), R.style.MyDialog);
				mdialog.setContentView(R.layout.dialog_add_cate);
				mdialog.setCanceledOnTouchOutside(true);
				TextView tv_no = (TextView) mdialog.findViewById(R.id.tv_no);
				TextView tv_yes = (TextView) mdialog.findViewById(R.id.tv_yes);
				final EditText et_cate_name = (EditText) mdialog.findViewById(R.id.et_cate_name);
				final EditText et_cate_bianhao = (EditText) mdialog.findViewById(R.id.et_cate_bianhao);
				final EditText et_cate_paixu = (EditText) mdialog.findViewById(R.id.et_cate_paixu);
				tv_yes.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The checks run in order and stop at the first failure. The code must be
						// exactly three characters long, so "12" shows "分类编号为三位数", while "abc"
						// passes. The dialog closes only when all checks pass.
						if (TextUtils.isEmpty(et_cate_name.getText().toString())) {
							Helper.toast("请输入分类名称", getContext());
						} else if (TextUtils.isEmpty(et_cate_bianhao.getText().toString())) {
							Helper.toast("请输入分类编号", getContext());
						} else if (et_cate_bianhao.getText().toString().length() != 3) {
							Helper.toast("分类编号为三位数", getContext());
						} else if (TextUtils.isEmpty(et_cate_paixu.getText().toString())) {
							Helper.toast("请输入分类排序号", getContext());
						} else {
							mdialog.dismiss();
						}
					}
				});
				tv_no.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mdialog.dismiss();
					}
				});
				mdialog.show();
			}
		});
		clktv_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty string or a lone comma from GetCateIds both mean no category is
				// selected.
				if (((DfFenlei) mMPageListView.getDataFormat()).GetCateIds().equals("") || ((DfFenlei) mMPageListView.getDataFormat()).GetCateIds().equals(",")) {
					Helper.toast("请选择要删除的分类", getContext());
				}

			}
		});
	}

	public void loaddata() {
		// The data format is set before the load listener, which casts getDataFormat to DfFenlei.
		mMPageListView.setDataFormat(new DfFenlei());
		mMPageListView.setOnDataLoaded(new MListView.OnDataLoaded() {

			@Override
			public void onReload() {
				// On reload the box is cleared without calling click, so setAllChoice(false) is
				// not sent to data that is being replaced.
				cb_choose.setOnCheckedChangeListener(null);
				cb_choose.setChecked(false);
				cb_choose.setOnCheckedChangeListener(click);
			}

			@Override
			public void onDataLoaded(Son son) {
				((MAdapter) mMPageListView.getListAdapter())
						.setOnNotifyChangedListener(new MAdapter.OnNotifyChangedListener() {

							@Override
							public void onNotifyChanged(MAdapter adapter) {

								// Without detaching, setChecked would call click, and its
								// notifyDataSetChanged would call this listener again in a loop.
								cb_choose.setOnCheckedChangeListener(null);
								cb_choose.setChecked(((DfFenlei) mMPageListView
										.getDataFormat()).setAllChecked());
								cb_choose.setOnCheckedChangeListener(click);
							}
						});

			}
		});
	}
	/**
	 * As a field initializer, this is assigned at construction, before create runs, so initView
	 * attaches a non-null listener.
	 */
	CompoundButton.OnCheckedChangeListener click = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			((DfFenlei) mMPageListView.getDataFormat()).setAllChoice(isChecked);
			((MAdapter) mMPageListView.getListAdapter()).notifyDataSetChanged();
		}
	};

	public void ClientCategoryDelete(MRet data, Son son) {
		// On failure (null data or a non-zero error) nothing happens and the list is left as it
		// is.
		if (data != null && son.getError() == 0) {
			Helper.toast("删除分类成功", getContext());
			mMPageListView.reload();
		}
	}

	public void ClientCategoryEdit(MRet data, Son son) {
		if (data != null && son.getError() == 0) {
			Helper.toast("添加分类成功", getContext());
			// After a success the list is reloaded, and onReload clears the select-all box.
			mMPageListView.reload();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy(); 
		// Clears F.isShow, which the edit toggle may have left true, once this screen is gone.
		F.isShow = false ;
	}
}
