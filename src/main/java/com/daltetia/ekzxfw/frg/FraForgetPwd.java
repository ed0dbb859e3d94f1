/*
 * Resets a forgotten password by phone. The code button asks the server for an SMS code, and once
 * the reply reports no error, a 60-second countdown locks the button. Submit checks the fields and
 * sends the phone, the code and the MD5 of the new password, after which Register confirms and
 * closes the host activity.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.ekzxfw.R;

public class FraForgetPwd extends BaseFrg {
	private EditText et_phone, et_code, et_pwd, et_repwd;
	private Button btn_get_code, btn_submit;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_froget);
		init();
	}

	void init() {
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_code = (EditText) findViewById(R.id.et_code);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		et_repwd = (EditText) findViewById(R.id.et_repwd);
		btn_get_code = (Button) findViewById(R.id.btn_get_code);
		btn_submit = (Button) findViewById(R.id.btn_submit);

		btn_get_code.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(et_phone.getText().toString())) {
					Helper.toast("请输入手机号码", getContext());
				} else {
					getMobileMsg(et_phone.getText().toString());
				}
			}
		});
		btn_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(et_phone.getText().toString())) {
					Helper.toast("请输入手机号码", getContext());
				} else if (TextUtils.isEmpty(et_code.getText().toString())) {
					Helper.toast("请输入获取的验证码", getContext());
				} else if (TextUtils.isEmpty(et_pwd.getText().toString())) {
					Helper.toast("请输入设置密码", getContext());
				} else if (TextUtils.isEmpty(et_repwd.getText().toString())) {
					Helper.toast("请输入确认密码", getContext());
				} else if (!et_pwd.getText().toString().equals(et_repwd.getText().toString())) {
					Helper.toast("两次输入的密码不一致", getContext());
				} else {
					// If hashing throws, the trace is printed and no request is sent.
					try {
						getForgetPassword(et_phone.getText().toString(), et_code.getText().toString(),
								Md5.md5(et_pwd.getText().toString()));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	private Handler handler;
	private Runnable runnable;
	private int times = 60;

	/**
	 * The first tick lowers times from 60 to 59 before showing it, and the tick that reaches 0
	 * still reposts. The label therefore counts 59 down to 0, and the following tick, about 60 s
	 * after the start, unlocks the button and restores its label.
	 */
	private void doTimer() {
		handler = new Handler();
		runnable = new Runnable() {
			public void run() {
				if (times > 0) {
					times--; // 倒计时
					btn_get_code.setText("(" + times + ")重新获取验证码");
					btn_get_code.setBackgroundResource(R.drawable.bt_yzm_h);
					btn_get_code.setClickable(false);
					handler.postDelayed(this, 1000);
				} else if (times == 0) {
					btn_get_code.setClickable(true);
					btn_get_code.setText("获取验证码");
					btn_get_code.setBackgroundResource(R.drawable.bt_yzm_n);
				}
			}
		};
		handler.post(runnable); // 每隔1s执行
	}

	private void getMobileMsg(String mobile) {
		// The string matches the name of the MobileMsg handler below, which takes the reply.
		ApisFactory.getApiMGetStoreMobileMsg().load(getActivity(), this, "MobileMsg", mobile, 2d);
	}

	public void MobileMsg(MRet ret, Son son) {
		// The countdown starts only when a reply arrived with error code 0; times is reset first
		// so a repeat request counts from 60 again.
		if (ret != null) {
			if (son.getError() == 0) {
				times = 60;
				doTimer();
			}
		}
	}

	private void getForgetPassword(String mobile, String msg, String password) {
		// The reply goes to Register, which takes only the Son, shows a toast and finishes the
		// host activity.
		ApisFactory.getApiMForgetStorePassword().load(getActivity(), this, "Register", mobile, msg, password, "android");
	}

	public void Register(Son son) {
		Helper.toast("密码已重设", getContext());
		getActivity().finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The countdown stops with the screen.
		if (handler != null) {
			handler.removeCallbacks(runnable);
		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		// mHeadlayout exists here because super has just built it.
		mHeadlayout.setTitle("找回密码");
	}
}
