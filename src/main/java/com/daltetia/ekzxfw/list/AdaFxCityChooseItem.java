/*
 * List adapter for the city picker where each row is one initial-letter group: a letter header
 * followed by that group's cities. It reuses row views through the FxCityChooseItem stored in each
 * view's tag. It also lets section lookup jump to the first group whose letter matches.
 */
package com.daltetia.ekzxfw.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.mdx.framework.adapter.MAdapter;

import java.util.List;

public class AdaFxCityChooseItem extends MAdapter<SortModel> implements
		SectionIndexer {

	public AdaFxCityChooseItem(Context context, List<SortModel> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		final SortModel item = get(position);
		if (convertView == null)
			convertView = FxCityChooseItem.getView(getContext(), parent);
		// The tag is set when FxCityChooseItem.getView builds the view, so a recycled convertView
		// already carries its binder.
		FxCityChooseItem mFxCityChooseItem = (FxCityChooseItem) convertView
				.getTag();
		mFxCityChooseItem.set(item, getList(), position);
		return convertView;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	/**
	 * The section index is compared as a character code: 66 matches the first group whose letters
	 * begin with 'B'. Returns -1 when no group matches. A group with an empty letter string
	 * throws.
	 */
	@Override
	public int getPositionForSection(int sectionIndex) {
		for (int i = 0; i < getCount(); i++) {

			String sortStr = getList().get(i).getSortLetters();
			char firstChar = sortStr.charAt(0);
			if (firstChar == sectionIndex) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

}
