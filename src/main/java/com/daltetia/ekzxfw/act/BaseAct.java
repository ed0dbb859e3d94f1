/*
 * Activity base class that ignores clicks by default and offers cktm, a per-key guard against taps
 * that come in quick succession.
 */
package com.daltetia.ekzxfw.act;

import android.util.SparseArray;
import android.view.View;

import com.mdx.framework.activity.MActivity;

public abstract class BaseAct extends MActivity implements View.OnClickListener {
	
	private SparseArray<Long> mClickTimeMap = new SparseArray<Long>();
	// true为可以点击
		public boolean cktm(int key) {
			long _time = System.currentTimeMillis();
			if (mClickTimeMap.indexOfKey(key) == -1) {
				mClickTimeMap.put(key, _time);
				return true;
			}
			// With a first tap at 1000 ms and a second at 1400 ms, the gap is 400, which is not
			// over 500, so the second tap returns false.
			if (_time - mClickTimeMap.get(key) >  500) {
				mClickTimeMap.put(key, _time);
				return true;
			}
			// The stamp moves even on a refusal, so taps that keep coming less than 500 ms apart
			// keep returning false.
			mClickTimeMap.put(key, _time);
			return false;
		}

	@Override
	public void onClick(View v) {
	}
}
