/*
 * Builds one radio tab per label and one pager page per state, and keeps the two in step. Checking
 * a tab moves the pager to that tab's index, and selecting a page checks the tab at the same
 * index. Each page is a DingdanPublic view made for its state, and its holder is stored in pages
 * so that a change message can refresh every page made so far.
 */
package com.daltetia.ekzxfw.frg;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.olditem.DingdanPublic;

/**
 * The orders tab: a page of orders for each state, chosen by the tabs above.
 */
public class FrgFxdsDingdan extends BaseFrg {
	/** The order states, each with its tab's label. */
	private static final int[] STATES = {1, 2, 3, 4, 5, 6, 7, 8, -1};
	/**
	 * Must keep the same length and order as STATES, because tab i and page i both stand for
	 * STATES[i].
	 */
	private static final String[] LABELS = {"待付款", "待发货", "待使用", "已使用", "已评价", "退款中", "退款成功", "退款失败", "已取消"};
	public RadioGroup rg_state;
	public ViewPager mViewPager;
	/**
	 * Filled as the pager makes pages; a slot stays null until its page has been made.
	 */
	public final DingdanPublic[] pages = new DingdanPublic[STATES.length];

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_fxds_dingdan);
		rg_state = (RadioGroup) findViewById(R.id.rg_state);
		mViewPager = (ViewPager) findViewById(R.id.mViewPager);
		for (String label : LABELS) {
			RadioButton tab = (RadioButton) View.inflate(getContext(), R.layout.item_state_tab, null);
			// Generated ids give each inflated tab a unique id, which the RadioGroup needs to tell
			// the checked child apart.
			tab.setId(View.generateViewId());
			tab.setText(label);
			rg_state.addView(tab);
		}
		rg_state.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Maps the checked id back to the child's index, which is also the page index.
				mViewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)));
			}
		});
		// A limit as large as the page count keeps each page alive once made, so a holder stored
		// in pages stays attached to a live view.
		mViewPager.setOffscreenPageLimit(STATES.length);
		mViewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return STATES.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = DingdanPublic.getView(getContext(), container, STATES[position]);
				// Stores the holder at its position, so the refresh loop can reach the page later.
				pages[position] = (DingdanPublic) page.getTag();
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// RadioGroup.check returns early for a tab that is already checked, so the two
				// listeners do not call each other in a loop.
				rg_state.check(rg_state.getChildAt(position).getId());
			}
		});
		// Runs after the adapter is set, so this first check fires the listener and shows page 0
		// with its tab checked.
		rg_state.check(rg_state.getChildAt(0).getId());
	}

	/** Codes 0 and 1: an order changed, so every page loads again. */
	@Override
	public void disposeMsg(int what, Object obj) {
		if (what == 0 || what == 1) {
			for (DingdanPublic page : pages) {
				// Skips pages the pager has not made yet.
				if (page != null) {
					page.reFresh();
				}
			}
		}
	}
}
