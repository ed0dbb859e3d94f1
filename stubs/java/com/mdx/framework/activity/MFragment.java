// Small working replacement of the mdx framework's MFragment, written from the app's calls.
package com.mdx.framework.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.Frame;
import com.mdx.framework.widget.ActionBar;

public abstract class MFragment extends Fragment {
    public boolean LoadingShow;
    private LayoutInflater inflater;
    private ViewGroup container;
    private View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        if (contentView == null) {
            Frame.HANDLES.add(this, getClass().getSimpleName());
            initcreate(savedInstanceState);
            create(savedInstanceState);
            if (getActivity() instanceof MActivityActionbar) {
                ((MActivityActionbar) getActivity()).created(this);
            }
        } else if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        return contentView;
    }

    protected void initcreate(Bundle savedInstanceState) {
    }

    protected abstract void create(Bundle savedInstanceState);

    public void setContentView(int layout) {
        contentView = inflater.inflate(layout, container, false);
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    public Context getContent() {
        return getActivity();
    }

    public void setId(String id) {
        Frame.HANDLES.add(this, id);
    }

    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void setActionBar(ActionBar actionBar, Context context) {
    }

    public void disposeMsg(int what, Object obj) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onDestroy() {
        Frame.HANDLES.remove(this);
        super.onDestroy();
    }
}
