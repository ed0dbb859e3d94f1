/*
 * Signs a store account in. The button sends the user name, the MD5 of the password, the platform
 * and this device's push client id. The Login reply passes the account's id, verify and token to
 * F.Login, then calls F.connect with connectCallback. On success the store info is requested, and
 * MGetStoreInfo keeps it in F, opens FrgFxdsHome and closes this activity; header and text links
 * lead to registration and password reset.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.daltetia.ekzxfw.view.Headlayout;
import com.igexin.sdk.PushManager;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MStoreAccount;
import com.daltetia.common.proto.MStoreInfo;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;

import io.rong.imlib.RongIMClient;

/**
 * Extends MFragment directly rather than BaseFrg, so it gets no built header; its header comes
 * from the layout instead.
 */
public class FraLogin extends MFragment {
	private Headlayout head;
	private EditText et_username, et_pwd;
	private Button btn_login;
	private TextView tv_forget;
	private IWXAPI mWeixinAPI;
	private String opendid = "";
	private String token = "";
	private String pushId;
	private static final int GUEST = 1;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_login);
		LoadingShow = true;
		setId("FraLogin");
		// Read once at creation and sent with every login attempt from this screen.
		pushId = PushManager.getInstance().getClientid(getContext());
		init();
	}

	void init() {
		head = (Headlayout) findViewById(R.id.head);
		et_username = (EditText) findViewById(R.id.et_username);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		btn_login = (Button) findViewById(R.id.btn_login);
		tv_forget = (TextView) findViewById(R.id.tv_forget);

		head.setTitle("登录");
		head.setRText("注册");
		head.setRTColor(getActivity().getResources().getColor(R.color.black));
		head.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Helper.startActivity(getContext(), FraRegister.class, TitleAct.class);
			}
		});
		tv_forget.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Helper.startActivity(getContext(), FraForgetPwd.class, TitleAct.class);
			}
		});
		btn_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only emptiness is checked; the user name is sent exactly as typed.
				if (TextUtils.isEmpty(et_username.getText().toString())) {
					Helper.toast("请输入用户名", getContext());
				} else if (TextUtils.isEmpty(et_pwd.getText().toString())) {
					Helper.toast("请输入密码", getContext());
				} else {
					try {
						goLogin(et_username.getText().toString(), Md5.md5(et_pwd.getText()
								.toString()));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});

	}

	private void goLogin(String mobile, String password) {
		// The string matches the name of the Login handler below, which takes the reply.
		ApisFactory.getApiMStoreLogin().load(getActivity(), this, "Login", mobile, password,
				"android", pushId);
	}

	public void Login(MStoreAccount account, Son s) {
		F.Login(account.id, account.verify, account.token);
		// F.Token is read only after F.Login has been called with the new account's fields.
		F.connect(F.Token, getContext(), connectCallback);
	}

	/**
	 * Only onSuccess moves on; an error or a bad token leaves the user on this screen with nothing
	 * but a log line.
	 */
	RongIMClient.ConnectCallback connectCallback = new RongIMClient.ConnectCallback() {
		@Override
		public void onSuccess(String userId) {
			Log.i("融云登录", "成功");
			ApisFactory.getApiMGetStoreInfo().load(getActivity(), FraLogin.this, "MGetStoreInfo");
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
		getActivity().finish();
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		// The action bar is hidden because this screen draws its own header from the layout.
		actionBar.setVisibility(View.GONE);
	}
}
