/*
 * Shows a technician's profile: photo, name with a sex icon, position, hospital, department and
 * skills. create reads the MDoctorInfo passed in the intent under "data" before the layout is set.
 * loaddata fills the views from it, preferring each non-empty Temp field over its plain one.
 * MDoctorDetail fills the same views from an MDoctor reply instead, using only the plain fields.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.ekzxfw.R;
import com.daltetia.erkang.proto.MDoctor;
import com.daltetia.erkang.proto.MDoctorInfo;

public class FrgYishengZhuye extends BaseFrg {
	public MImageView mMImageView_touxiang;
	public MDoctor mMDoctor;
	public TextView mTextView_name, mTextView_zhiwei, mTextView_yiyuan,
			mTextView_keshi, mTextView_content;
	public String id;
	private MDoctorInfo info;

	@Override
	protected void create(Bundle savedInstanceState) {
		// The "data" extra is required, because loaddata reads info's fields without a null check.
		info = (MDoctorInfo) getActivity().getIntent().getSerializableExtra(
				"data");
		setContentView(R.layout.frg_yisheng_zhuye);
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
		mMImageView_touxiang.setCircle(true);
	}

	private void findVMethod() {
		mMImageView_touxiang = (MImageView) findViewById(R.id.mMImageView_touxiang);
		mTextView_name = (TextView) findViewById(R.id.mTextView_name);
		mTextView_zhiwei = (TextView) findViewById(R.id.mTextView_zhiwei);
		mTextView_yiyuan = (TextView) findViewById(R.id.mTextView_yiyuan);
		mTextView_keshi = (TextView) findViewById(R.id.mTextView_keshi);
		mTextView_content = (TextView) findViewById(R.id.mTextView_content);

	}

	public void loaddata() {
		// A positionTemp that is null or "" shows position, while a positionTemp of "X" shows "X".
		// The same rule holds for hospital, department and skills below.
		if (TextUtils.isEmpty(info.positionTemp)) {
			mTextView_zhiwei.setText(info.position);
		} else {
			mTextView_zhiwei.setText(info.positionTemp);
		}
		if (TextUtils.isEmpty(info.hospitalTemp)) {
			mTextView_yiyuan.setText(info.hospital);
		} else {
			mTextView_yiyuan.setText(info.hospitalTemp);
		}
		if (TextUtils.isEmpty(info.cateNameTemp)) {
			mTextView_keshi.setText(info.cateName);
		} else {
			mTextView_keshi.setText(info.cateNameTemp);
		}
		if (TextUtils.isEmpty(info.goodAtTemp)) {
			mTextView_content.setText(info.goodAt);
		} else {
			mTextView_content.setText(info.goodAtTemp);
		}
		mMImageView_touxiang.setObj(info.img);
		mTextView_name.setText(info.name);

		// Sex 1 adds the boy icon to the right of the name and 2 adds the girl icon; any other
		// value adds no icon.
		if (info.sex == 1) {
			mTextView_name.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.ekzx_ic_boy_n, 0);
		} else if (info.sex == 2) {
			mTextView_name.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.ekzx_ic_girl_n, 0);
		}
	}

	public void MDoctorDetail(Son son) {
		// The reply is kept in mMDoctor, and its values replace whatever loaddata showed.
		mMDoctor = (MDoctor) son.getBuild();
		mMImageView_touxiang.setObj(mMDoctor.img);
		mTextView_name.setText(mMDoctor.name);
		mTextView_zhiwei.setText(mMDoctor.position);
		mTextView_yiyuan.setText(mMDoctor.hospital);
		mTextView_keshi.setText(mMDoctor.cateName);
		mTextView_content.setText(mMDoctor.goodAt);
		if (mMDoctor.sex == 1) {
			mTextView_name.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.ekzx_ic_boy_n, 0);
		} else if (mMDoctor.sex == 2) {
			mTextView_name.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.ekzx_ic_girl_n, 0);
		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("技师主页");
	}

}
