// Plain stand-in for the Umeng social SDK's DeviceConfig: only the context that the app's start sets.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context;
}
