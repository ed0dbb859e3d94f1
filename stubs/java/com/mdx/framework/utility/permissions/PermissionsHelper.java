// Small working replacement of the mdx framework's PermissionsHelper: asks the activity in front.
package com.mdx.framework.utility.permissions;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.mdx.framework.activity.MActivity;

public class PermissionsHelper {
    private static final int CODE = 0x7e11;
    private static PermissionRequest pending;

    public static void requestPermissions(String[] permissions, PermissionRequest request) {
        MActivity activity = MActivity.current;
        int[] results = new int[permissions.length];
        boolean all = true;
        for (int i = 0; i < permissions.length; i++) {
            results[i] = ContextCompat.checkSelfPermission(activity, permissions[i]);
            all &= results[i] == PackageManager.PERMISSION_GRANTED;
        }
        if (all) {
            request.onGrant(permissions, results);
        } else {
            pending = request;
            ActivityCompat.requestPermissions(activity, permissions, CODE);
        }
    }

    public static void onResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequest request = pending;
        if (requestCode != CODE || request == null) {
            return;
        }
        pending = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                request.onUngrant(permissions, grantResults);
                return;
            }
        }
        request.onGrant(permissions, grantResults);
    }
}
