// Small working replacement of the mdx framework's BaseConfig: the server address is a setting,
// the system property "ekzxfw.server", else the manifest's <meta-data android:name="server">.
package com.mdx.framework.config;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.mdx.framework.Frame;

public class BaseConfig {
    public static String getUri() {
        String uri = System.getProperty("ekzxfw.server");
        if (uri == null) {
            try {
                ApplicationInfo info = Frame.context.getPackageManager()
                        .getApplicationInfo(Frame.context.getPackageName(), PackageManager.GET_META_DATA);
                uri = info.metaData.getString("server");
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return uri;
    }
}
