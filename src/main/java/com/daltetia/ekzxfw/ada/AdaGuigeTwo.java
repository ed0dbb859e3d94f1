/*
 * List adapter for option strings. Each GuigeTwo row shows one option with a checkbox that
 * reflects whether that option is in the data list.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.ekzxfw.olditem.GuigeTwo;

import java.util.List;

public class AdaGuigeTwo extends MAdapter<String> {
	private String title;
	/**
	 * Options counted as selected. The adapter only reads it and never changes it.
	 */
	private List<String> data;

	public AdaGuigeTwo(Context context, List<String> list, String title, List<String> data) {
		super(context, list);
		this.title = title;
		this.data = data;
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = GuigeTwo.getView(getContext(), parent);
		}
		final GuigeTwo tag = (GuigeTwo) convertView.getTag();
		// The row shows its option, checked when data holds it.
		tag.tv_guige.setText(get(position));
		// A null data list leaves every row unchecked. The state is set on every bind, so a reused
		// row never keeps an earlier check mark.
		tag.cb_check.setChecked(data != null && data.contains(get(position)));
		return convertView;
	}

}
