// Small working replacement of the mdx framework's fragment host with an action bar, written from
// the app's calls: an ActionBar above a content frame holding one root MFragment.
package com.mdx.framework.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mdx.framework.widget.ActionBar;

public class MActivityActionbar extends MActivity {
    public static final String FRAGMENT = "className";
    public boolean LoadingShow;
    protected ActionBar actionBar;
    private MFragment fragment;

    @Override
    protected void create(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        actionBar = new ActionBar(this);
        root.addView(actionBar, new LinearLayout.LayoutParams(-1, -2));
        FrameLayout content = new FrameLayout(this);
        content.setId(View.generateViewId());
        root.addView(content, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        if (savedInstanceState != null) {
            fragment = (MFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT);
            return;
        }
        try {
            fragment = (MFragment) Class.forName(fragmentClass()).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("no fragment for " + getClass().getName(), e);
        }
        getSupportFragmentManager().beginTransaction().add(content.getId(), fragment, FRAGMENT).commitNow();
    }

    /** The fragment that Helper.startActivity named, or the manifest's "frg" meta-data. */
    private String fragmentClass() throws PackageManager.NameNotFoundException {
        String name = getIntent().getStringExtra(FRAGMENT);
        if (name == null) {
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            name = info.metaData.getString("frg");
        }
        return name;
    }

    void created(MFragment created) {
        if (created == fragment || fragment == null && created.getParentFragment() == null) {
            fragment = created;
            created.setActionBar(actionBar, this);
            if (this instanceof NoTitleAct) {
                actionBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null && requestCode >> 16 == 0) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (fragment != null && fragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
