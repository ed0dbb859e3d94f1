// Small working replacement of the mdx framework's MActivity, written from the app's calls.
package com.mdx.framework.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.mdx.framework.Frame;
import com.mdx.framework.utility.permissions.PermissionsHelper;

public abstract class MActivity extends FragmentActivity {
    /** The activity in front, for framework calls that are given no activity. */
    public static MActivity current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        Frame.HANDLES.add(this, getClass().getSimpleName());
        create(savedInstanceState);
    }

    protected abstract void create(Bundle savedInstanceState);

    public void disposeMsg(int what, Object obj) {
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        current = this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsHelper.onResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        Frame.HANDLES.remove(this);
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
