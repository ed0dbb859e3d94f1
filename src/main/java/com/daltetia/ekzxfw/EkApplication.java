/*
 * Runs once when the app process starts. It sets up the framework, restores the stored login into
 * F, and prepares image loading, the IM client and the handler for a login error.
 */
package com.daltetia.ekzxfw;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.daltetia.ekzxfw.dialog.HasDeleteErrorLogin;
import com.mdx.framework.Frame;
import com.mdx.framework.server.api.ApiUpdate;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.socialize.utils.DeviceConfig;

import io.rong.imkit.RongIM;

/**
 * The app's start: restores the stored account and sets up the libraries the screens use.
 */
public class EkApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		Frame.init(this);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Reads the same keys that F.Login writes. When nothing is stored the values are empty
		// strings, which is the logged-out state F.toLogin also sets.
		F.UserId = preferences.getString("id", "");
		F.Token = preferences.getString("token", "");
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		RongIM.init(this);
		DeviceConfig.context = this;
		// Sets what every API call shows when the server reports a login error.
		ApiUpdate.setLoginErrorPrompt(new HasDeleteErrorLogin(this));
	}
}
