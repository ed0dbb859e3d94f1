/*
 * Registers a new store account. The code button requires an 11-character phone number, requests
 * an SMS code and, on an error-free reply, starts the same 60-second lockout countdown. The
 * register button checks all fields and the agreement box, then sends the phone, code, MD5
 * password, platform, push client id and invite code. The reply follows the login path: F.Login,
 * F.connect, a store-info request on success, then a switch to FrgFxdsHome.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MStoreAccount;
import com.daltetia.common.proto.MStoreInfo;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;

import io.rong.imlib.RongIMClient;

public class FraRegister extends BaseFrg {
	private EditText et_phone, et_code, et_pwd, et_repwd, et_yqm;
	private Button btn_get_code, btn_register;
	private CheckBox cb_read;
	private TextView tv_read;
	private String pushId;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_register);
		// Read once at creation and sent with the registration.
		pushId = PushManager.getInstance().getClientid(getContext());
		LoadingShow = true;
		init();
	}

	void init() {
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_code = (EditText) findViewById(R.id.et_code);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		et_repwd = (EditText) findViewById(R.id.et_repwd);
		et_yqm = (EditText) findViewById(R.id.et_yqm);
		btn_get_code = (Button) findViewById(R.id.btn_get_code);
		btn_register = (Button) findViewById(R.id.btn_register);
		cb_read = (CheckBox) findViewById(R.id.cb_read);
		tv_read = (TextView) findViewById(R.id.tv_read);

		tv_read.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens FrgPtDetail in a title-less activity, with its extras given as key/value
				// pairs: a url and a title.
				Helper.startActivity(getContext(), com.framewidget.frg.FrgPtDetail.class, NoTitleAct.class, "url",
						"http://app.example:82/version/privacy.html", "title", "详情");
			}

		});

		btn_get_code.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(et_phone.getText().toString())) {
					Helper.toast("请输入手机号码", getContext());
				} else if (et_phone.getText().toString().length() != 11) {
					Helper.toast("手机号码格式错误", getContext());
				} else {
					getMobileMsg(et_phone.getText().toString());
				}
			}
		});
		btn_register.setOnClickListener(new View.OnClickListener() {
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
				} else if (!cb_read.isChecked()) {
					Helper.toast("请选择“我已阅读软件许可协议”", getContext());
				} else {
					try {
						// The invite code is optional: it is never validated, and an empty field
						// is sent as an empty string.
						goRegister(et_phone.getText().toString(), et_code.getText().toString(),
								Md5.md5(et_pwd.getText().toString()), et_yqm.getText().toString());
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

	private void doTimer() {
		handler = new Handler();
		runnable = new Runnable() {
			public void run() {
				// times runs 59 down to 0 one second apart, and the tick after 0 re-enables the
				// button, about 60 s after the reply.
				if (times > 0) {
					times--; // 倒计时
					btn_get_code.setText("(" + times + ")重新获取验证码");
					btn_get_code.setClickable(false);
					btn_get_code.setBackgroundResource(R.drawable.bt_yzm_h);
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
		ApisFactory.getApiMGetStoreMobileMsg().load(getActivity(), this, "MobileMsg", mobile, 1d);
	}

	public void MobileMsg(MRet ret, Son son) {
		// The countdown starts only when a reply arrived with error code 0; times is reset so a
		// repeat request counts from 60.
		if (ret != null) {
			if (son.getError() == 0) {
				times = 60;
				doTimer();
			}
		}
	}

	private void goRegister(String mobile, String msgCode, String password, String inviterCode) {
		// The reply goes to Register, which hands the new account's fields on before connecting.
		ApisFactory.getApiMStoreRegist().load(getActivity(), this, "Register", mobile, msgCode,
				password, "android", pushId, inviterCode);
	}

	public void Register(MStoreAccount account, Son son) {
		F.Login(account.id, account.verify, account.token);
		// F.Token is read only after F.Login has been called with the new account's fields.
		F.connect(F.Token, getContext(), connectCallback);
	}

	/**
	 * Only onSuccess continues to the store-info request; the other two outcomes only log, leaving
	 * the user on this screen.
	 */
	RongIMClient.ConnectCallback connectCallback = new RongIMClient.ConnectCallback() {
		@Override
		public void onSuccess(String userId) {
			Log.i("融云登录", "成功");
			ApisFactory.getApiMGetStoreInfo().load(getActivity(), FraRegister.this, "MGetStoreInfo");
			F.closeSoftKey(getActivity());
		}

		@Override
		public void onError(RongIMClient.ErrorCode errorCode) {
			// F.connect has already tried three times and shown the failure.
			Log.i("链接失败", "链接失败");
		}

		@Override
		public void onTokenIncorrect() {
			Log.i("链接过期", "链接过期");
		}
	};

	public void MGetStoreInfo(Son s) {
		// The reply's build object is cast to MStoreInfo and stored before it is passed on and the
		// home screen opens.
		F.mMStoreInfo = (MStoreInfo) s.getBuild();
		F.reFreashQiTa(F.mMStoreInfo);
		Helper.startActivity(getContext(), FrgFxdsHome.class, IndexAct.class);
		// Finishing closes the registration activity once the home screen has been started.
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
		mHeadlayout.setTitle("注册");
	}
}
