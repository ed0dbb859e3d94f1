/*
 * Adapter for city search results. Each row shows a city name through FxCitySousuo. Tapping a row
 * makes that city the current one, saves it through F and sends it as a ModelCity to the
 * city-chooser and store-setting screens.
 */
package com.daltetia.ekzxfw.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.ekzxfw.F;
import com.daltetia.fx.proto.MCity;

import java.util.List;

public class AdaFxCitySousuo extends MAdapter<MCity> {

	public AdaFxCitySousuo(Context context, List<MCity> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		final MCity item = get(position);
		if (convertView == null)
			convertView = FxCitySousuo.getView(getContext(), parent);
		FxCitySousuo mFxCitySousuo = (FxCitySousuo) convertView.getTag();
		mFxCitySousuo.set(item);
		// The listener is set again on every bind, so a recycled row reports the city it shows now
		// and not one it showed before.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				F.areaCode = item.code;
				F.saveCity(item.name);
				F.saveCode(item.code);
				ModelCity city = new ModelCity();
				city.setText(item.name);
				city.setCode(item.code);
				// Both screens get the same ModelCity, with message code 1 for the chooser and 203
				// for store settings.
				Frame.HANDLES.sentAll("FrgFxChooseCity", 1, city);
				Frame.HANDLES.sentAll("FrgStoreSetting", 203, city);
			}
		});
		return convertView;
	}

}
