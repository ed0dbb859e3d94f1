// Small working replacement of the mdx framework's PermissionRequest callback.
package com.mdx.framework.utility.permissions;

public abstract class PermissionRequest {
    public abstract void onGrant(String[] permission, int[] grantResult);

    public void onUngrant(String[] permission, int[] grantResult) {
    }
}
