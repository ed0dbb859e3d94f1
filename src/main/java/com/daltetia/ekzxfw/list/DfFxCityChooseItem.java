/*
 * Turns a server city list into letter groups for the city chooser. Each city's key is the
 * upper-cased first letter of what CharacterParser returns for the first character of its name.
 * Cities with the same key share one SortModel. The groups are sorted with PinyinComparator and
 * wrapped in AdaFxCityChooseItem, and the raw list is sent to the chooser screen.
 */
package com.daltetia.ekzxfw.list;

import android.annotation.SuppressLint;
import android.content.Context;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.fx.proto.MCityList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("DefaultLocale")
public class DfFxCityChooseItem extends DataFormat {

	@Override
	public boolean hasNext() {
		// size stays 1 in the code shown, so this returns false and only one page is loaded.
		return size >= Integer.MAX_VALUE;
	}

	int size = 1;
	List<SortModel> mSortModels = new ArrayList<SortModel>();

	@SuppressLint("DefaultLocale")
	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int page) {
		// The list is cleared first so a reload does not add cities again. The returned adapter
		// holds this same list instance.
		mSortModels.clear();
		for (int i = 0; i < ((MCityList) son.getBuild()).list.size(); i++) {
			// If getSelling returns text starting with "b", the key is "B". An empty name, or an
			// empty result from getSelling, throws.
			String sortString = CharacterParser
					.getInstance()
					.getSelling(((MCityList) son.getBuild()).list.get(i).name.charAt(0) + "")
					.substring(0, 1).toUpperCase();

			boolean isGO = true;
			// Searches the existing groups one by one; a match adds the city to that group's live
			// list.
			for (int j = 0; j < mSortModels.size(); j++) {
				if (mSortModels.get(j).getSortLetters()
						.equals(sortString.toUpperCase())) {
					mSortModels.get(j).getmMCitys()
							.add(((MCityList) son.getBuild()).list.get(i));
					isGO = false;
					break;
				}
			}
			if (isGO) {
				SortModel mSortModel = new SortModel();
				mSortModel.getmMCitys().add(
						((MCityList) son.getBuild()).list.get(i));
				mSortModel.setSortLetters(sortString.toUpperCase());
				mSortModels.add(mSortModel);
			}
		}
		Collections.sort(mSortModels, new PinyinComparator());
		// Message 0 gives the chooser the ungrouped city list, for uses such as search.
		Frame.HANDLES.sentAll("FrgFxChooseCity", 0, ((MCityList) son.getBuild()).list);
		return new AdaFxCityChooseItem(context, mSortModels);
	}

	@Override
	public void reload() {

	}

	@Override
	public String[][] getPageNext() {
		return null;
	}
}
