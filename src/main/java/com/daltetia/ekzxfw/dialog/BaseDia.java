/*
 * Abstract base for dialogs built on the framework's MDialog that also act as their own click
 * listener, with a helper that drops repeated taps on the same view.
 */
package com.daltetia.ekzxfw.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.View;

import com.mdx.framework.prompt.MDialog;

public abstract class BaseDia extends MDialog implements View.OnClickListener{

    public BaseDia(Context context) {
        super(context);
    }

    public BaseDia(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDia(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private SparseArray<Long> mClickTimeMap=new SparseArray<>();

    /**
     * Returns false when the same view id was tapped 500 ms or less ago. The time is stored on
     * every call, even a rejected one, so a steady run of fast taps stays blocked.
     */
    public boolean cktm(int viewId){
        boolean clickOk=true;
        long currentTime=System.currentTimeMillis();
        if(mClickTimeMap.indexOfKey(viewId)!=-1){
            long lastTime= mClickTimeMap.get(viewId);
            if(currentTime-lastTime<=500){
                // 500毫秒内连续点击返回
                clickOk= false;
            }
        }
        mClickTimeMap.put(viewId,currentTime);
        return clickOk;
    }

    @Override
    public View findViewById(int id) {
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
