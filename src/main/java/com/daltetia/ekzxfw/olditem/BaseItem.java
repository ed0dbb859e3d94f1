/*
 * Base for view holders that bind data to an inflated row: subclasses keep the row and its context
 * in the protected fields, and cktm offers a click throttle per id.
 */
package com.daltetia.ekzxfw.olditem;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

public class BaseItem implements View.OnClickListener {
    protected Context context;
    protected View contentview;

    private SparseArray<Long> mClickTimeMap;

    @Override
    public void onClick(View v) {

    }

    {
        mClickTimeMap = new SparseArray<Long>();
    }

    /**
     * Passes a click for this id only if it is the first, or comes more than 500 ms after the
     * previous call; calls at 0, 300 and 700 ms give pass, fail, fail, because each call resets
     * the stored time whether it passed or not.
     */
    public boolean cktm(int id) {
        boolean isPass = false;
        long currentTime = System.currentTimeMillis();
        if (mClickTimeMap.indexOfKey(id) != -1) { // 存在点击记录
            long lastTime = mClickTimeMap.get(id);
            long distanceTime = currentTime - lastTime;
            if (distanceTime > 500) { // 则通过
                isPass = true;
            }
        } else { // 说明不存在点击记录
            isPass = true;
        }

        mClickTimeMap.put(id, currentTime);// 每次点击都要更新时间

        return isPass;
    }
}
