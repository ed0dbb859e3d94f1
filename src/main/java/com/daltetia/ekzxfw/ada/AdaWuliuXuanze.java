/*
 * Fills a list of logistics company names, one row per name. Rows are reused, and each tap
 * broadcasts the row's name.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.daltetia.ekzxfw.olditem.WuliuXuanze;
import com.mdx.framework.Frame;
import com.mdx.framework.adapter.MAdapter;

import java.util.List;

/**
 * The logistics companies to ship with; a tap hands the name to FrgWuliuChoose with code 0.
 */
public class AdaWuliuXuanze extends MAdapter<String> {

	public AdaWuliuXuanze(Context context, List<String> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		final String item = get(position);
		if (convertView == null) {
			// A new row comes from WuliuXuanze.getView; the cast on the next line relies on its
			// tag being a WuliuXuanze.
			convertView = WuliuXuanze.getView(getContext(), parent);
		}
		((WuliuXuanze) convertView.getTag()).set(item);
		// The listener is set again on each bind, so a reused row sends the name it shows now, not
		// the name of the row it showed before.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Frame.HANDLES.sentAll("FrgWuliuChoose", 0, item);
			}
		});
		return convertView;
	}
}
