/*
 * Lets the user pick a city from a paged list loaded from the city API and formatted by
 * DfFxCityChooseItem. The list sits under an FxAll header that holds a current-city row and a
 * hot-city row. Messages drive the flow: code 0 hands over the full city list, which is kept in
 * cities and used to rebuild the header, and code 1 closes the screen. Typing in the search box
 * filters cities by substring into a second list, which replaces the paged list while the text is
 * non-empty.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.daltetia.common.proto.ApisFactory;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.list.AdaFxCitySousuo;
import com.daltetia.ekzxfw.list.DfFxCityChooseItem;
import com.daltetia.ekzxfw.list.FxAll;
import com.daltetia.ekzxfw.list.FxCityChooseItemTop;
import com.daltetia.ekzxfw.list.ModelCity;
import com.daltetia.fx.proto.MCity;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chooses the store's city: the common and hot cities on top, all cities by initial, and a search.
 * The city cells hand the choice on themselves (code 1 here, 203 to FrgStoreSetting).
 */
public class FrgFxChooseCity extends BaseFrg {
	/** How many of the listed cities show as hot cities. */
	private static final int HOT = 4;
	public EditText et_search;
	public MPageListView mMPageListView;
	public ListView lv_sousuo;
	public FxAll mFxAll;
	/**
	 * Starts empty, so a search made before code 0 arrives finds nothing instead of failing. It is
	 * replaced whole when code 0 arrives.
	 */
	private List<MCity> cities = new ArrayList<>();

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_fx_choose_city);
		et_search = (EditText) findViewById(R.id.et_search);
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
		lv_sousuo = (ListView) findViewById(R.id.lv_sousuo);
		// The header view is made once and its holder kept, so showTop can refill the same header
		// each time the list arrives.
		View top = FxAll.getView(getContext(), null);
		mFxAll = (FxAll) top.getTag();
		mMPageListView.addHeaderView(top);
		et_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Trimmed so that input of only spaces counts as empty and brings back the full
				// list.
				search(s.toString().trim());
			}
		});
		mMPageListView.setDataFormat(new DfFxCityChooseItem());
		mMPageListView.setApiUpdate(ApisFactory.getApiMCityList().set());
		mMPageListView.pullLoad();
	}

	private void search(String text) {
		List<MCity> found = new ArrayList<>();
		for (MCity city : cities) {
			// A plain substring match on the name. An empty text matches every city, but the
			// results list is then hidden anyway.
			if (city.name.contains(text)) {
				found.add(city);
			}
		}
		lv_sousuo.setAdapter(new AdaFxCitySousuo(getContext(), found));
		// Both lists toggle on the same emptiness test, so exactly one of them is visible at any
		// time.
		lv_sousuo.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
		mMPageListView.setVisibility(text.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void disposeMsg(int what, Object obj) {
		switch (what) {
			case 0:
				// The unchecked cast takes the message object as the full city list. Showing the
				// top rows right away keeps the header in step with it.
				cities = (List<MCity>) obj;
				showTop();
				break;
			case 1:
				finish();
				break;
		}
	}

	private void showTop() {
		// Clears the header first, so repeated code 0 messages do not pile up duplicate rows.
		mFxAll.mLinearLayout.removeAllViews();
		// The current-city row (type 1) is added only when F holds a city; the hot row (type 2) is
		// always added after it.
		if (!TextUtils.isEmpty(F.getCity())) {
			addTop(Collections.singletonList(new ModelCity(F.getCode(), F.getCity())), 1);
		}
		List<ModelCity> hot = new ArrayList<>();
		// The first HOT cities in list order are the hot ones. With only 3 cities, min(4, 3) = 3
		// takes them all; with none, the hot row gets an empty list.
		for (MCity city : cities.subList(0, Math.min(HOT, cities.size()))) {
			hot.add(new ModelCity(city.code, city.name));
		}
		addTop(hot, 2);
	}

	private void addTop(List<ModelCity> items, int type) {
		// Each call makes a fresh row view, sets its items and type, and hands it to the header.
		View view = FxCityChooseItemTop.getView(getContext(), null);
		((FxCityChooseItemTop) view.getTag()).set(items, type);
		mFxAll.set(view);
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("选择城市");
	}
}
