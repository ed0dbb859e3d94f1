package com.daltetia.ekzxfw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import com.daltetia.common.proto.CFriend;
import com.daltetia.common.proto.MStoreInfo;
import com.daltetia.ekzxfw.frg.FraLogin;
import com.daltetia.ekzxfw.instance.CallBackOnly;
import com.daltetia.ekzxfw.view.GuiGeData;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.ErrorMsg;
import com.mdx.framework.utility.Helper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * The app's shared state and helpers: the logged-in store and its session.
 */
public class F {
	/** The store account id, which is also the IM user id. */
	public static String UserId = "";
	/** The IM token. */
	public static String Token = "";
	public static MStoreInfo mMStoreInfo;
	/** The goods tab shown: 1 listed, 3 delisted. */
	public static int GoodsType = 1;
	/** The category last chosen for a service. */
	public static String SCFL;
	/** The distribution data shows 1 promotion orders or 2 promotion income. */
	public static int DataType = 1;
	/** The spec values chosen for a goods item, which FrgGuigeGoods groups by spec title. */
	public static List<GuiGeData> data = new ArrayList<>();
	/** The disclaimer of the personal collection codes was agreed to. */
	public static boolean declarationState;
	/** The goods list is in its edit mode. */
	public static boolean isShow;
	/** The area code of the city last chosen. */
	public static String areaCode;

	/**
	 * Keeps the account, its session and IM token, and stores them in the default preferences
	 * ("id", "verify", "token"). Empty values log out.
	 */
	public static void Login(String id, String verify, String token) {
		UserId = id;
		Token = token;
		PreferenceManager.getDefaultSharedPreferences(Frame.context).edit().putString("id", id)
				.putString("verify", verify).putString("token", token).apply();
	}

	/**
	 * Up to three tries in a row; after the third failure it is shown and callback.onError runs.
	 */
	public static void connect(String token, Context context, RongIMClient.ConnectCallback callback) {
		connect(token, context, callback, 1);
	}

	private static void connect(final String token, final Context context,
			final RongIMClient.ConnectCallback callback, final int tries) {
		RongIM.connect(token, new RongIMClient.ConnectCallback() {
			@Override
			public void onSuccess(String userId) {
				callback.onSuccess(userId);
			}

			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
				if (tries < 3) {
					connect(token, context, callback, tries + 1);
				} else {
					Helper.toast("聊天服务连接失败", context);
					callback.onError(errorCode);
				}
			}

			@Override
			public void onTokenIncorrect() {
				callback.onTokenIncorrect();
			}
		});
	}

	/** Shows the store's name and logo as its IM profile. */
	public static void reFreashQiTa(MStoreInfo info) {
		RongIM.getInstance().refreshUserInfoCache(new UserInfo(UserId, info.name,
				Uri.parse(BaseConfig.getUri() + "/download.do?id=" + info.logo)));
	}

	/** Shows a chat user's nickname and head image in the chats. */
	public static void reFreashQiTa(CFriend friend) {
		RongIM.getInstance().refreshUserInfoCache(new UserInfo(friend.id, friend.nickName,
				Uri.parse(BaseConfig.getUri() + "/download.do?id=" + friend.headImg)));
	}

	public static void reFreashGroup(Group group) {
		RongIM.getInstance().refreshGroupInfoCache(group);
	}

	public static void closeFragement(String name) {
		Frame.HANDLES.close(name);
	}

	public static void closeSoftKey(Activity activity) {
		if (activity != null) {
			com.framewidget.F.closeSoftKey(activity);
		}
	}

	public static void showToast(Context context, String text) {
		Helper.toast(text, context);
	}

	/** The session is no longer valid: log out and go back to the login screen. */
	public static void toLogin(Context context, ErrorMsg msg) {
		Helper.toast(msg.msg, context);
		Login("", "", "");
		closeFragement("FrgFxdsHome");
		Helper.startActivity(context, FraLogin.class, IndexAct.class);
	}

	/** The bitmap as JPEG bytes (quality 30), or null for no bitmap. */
	public static byte[] Bitmap2Bytes(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
		return out.toByteArray();
	}

	/** The image file at path as JPEG bytes. */
	public static byte[] bitmap2Byte(String path) {
		return com.framewidget.F.bitmap2Byte(path);
	}

	/** The whole content of a file. */
	public static byte[] toByteArray(String filePath) throws IOException {
		return Files.readAllBytes(new File(filePath).toPath());
	}

	/** Remembers the city last chosen, shown as the common city of the city chooser. */
	public static void saveCity(String name) {
		PreferenceManager.getDefaultSharedPreferences(Frame.context).edit().putString("city", name).apply();
	}

	public static void saveCode(String code) {
		PreferenceManager.getDefaultSharedPreferences(Frame.context).edit().putString("cityCode", code).apply();
	}

	public static String getCity() {
		return PreferenceManager.getDefaultSharedPreferences(Frame.context).getString("city", "");
	}

	public static String getCode() {
		return PreferenceManager.getDefaultSharedPreferences(Frame.context).getString("cityCode", "");
	}

	/** Shows the view in a centred dialog, then hands the dialog to the callback. */
	public static void showCenterDialog(Context context, View view, CallBackOnly callBack) {
		showCenterDialog(context, view, 0, callBack);
	}

	/** As showCenterDialog, for a form: the keyboard shows and the dialog moves above it. */
	public static void showCenterDialogAn(Context context, View view, CallBackOnly callBack) {
		showCenterDialog(context, view, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE, callBack);
	}

	private static void showCenterDialog(Context context, View view, int softInputMode, CallBackOnly callBack) {
		Dialog dialog = new Dialog(context, R.style.MyDialog);
		dialog.setContentView(view);
		dialog.getWindow().setSoftInputMode(softInputMode);
		dialog.show();
		callBack.goReturnDo(dialog);
	}

	/** Shares a text through the system's share sheet. */
	public static void getShare(Context context, String text) {
		Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(share, "分享"));
	}

	/** An amount with two decimals, as "12.50". */
	public static String go2Wei(Float value) {
		return String.format(Locale.US, "%.2f", value);
	}

	/** Whether the text reads as a number, so that parsing it cannot throw; "" and "." do not. */
	public static boolean isNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** A "yyyy-MM-dd" day in the given pattern; a text that is no such day is returned as it is. */
	public static String getStringByFormat(String day, String pattern) {
		try {
			return new SimpleDateFormat(pattern, Locale.CHINA).format(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(day));
		} catch (ParseException e) {
			return day;
		}
	}
}
