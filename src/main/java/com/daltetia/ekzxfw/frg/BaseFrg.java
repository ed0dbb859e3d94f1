/*
 * Gives fragments a shared header bar and a per-view tap throttle: setActionBar builds the header
 * that subclasses then retitle, and cktm keeps each id's last tap time in a map owned by the
 * fragment instance.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.view.Headlayout;

public abstract class BaseFrg extends MFragment implements View.OnClickListener {

    /**
     * Null until setActionBar runs, so subclasses that override setActionBar must call super
     * before using it.
     */
    public Headlayout mHeadlayout;

    @Override
    protected void initcreate(Bundle savedInstanceState) {
        super.initcreate(savedInstanceState);
        LoadingShow = true;
    }

    private SparseArray<Long> mClickTimeMap = new SparseArray<Long>();

    /**
     * Returns false when the same id was seen within 500 ms and true otherwise, always storing the
     * current time, so steady fast taps keep being rejected: taps at 0, 400 and 800 ms give true,
     * false, false, while a later tap at 1400 ms gives true since 1400 - 800 = 600.
     */
    public boolean cktm(int rid) {
        long curTime = System.currentTimeMillis();

        if (mClickTimeMap.indexOfKey(rid) != -1) {
            long time = mClickTimeMap.get(rid);
            if (curTime - time <= 500) {
                mClickTimeMap.put(rid, curTime);
                return false;
            } else {
                mClickTimeMap.put(rid, curTime);
                return true;
            }
        }
        mClickTimeMap.put(rid, curTime);
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        mHeadlayout = new Headlayout(context);
        mHeadlayout.mRelativeLayout.setBackgroundColor(getContent().getResources().getColor(R.color.A));
        mHeadlayout.setLeftBackground(R.drawable.bt_back_n);
        mHeadlayout.setGoBack(getActivity());
        actionBar.addView(mHeadlayout);
    }
}
