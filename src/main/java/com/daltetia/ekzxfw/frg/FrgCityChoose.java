/*
 * Loads the city list and shows the city names through FrgChooseBase. A tap replies with the
 * matching MCity under code 203.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;

import com.daltetia.common.proto.ApisFactory;
import com.daltetia.fx.proto.MCity;
import com.daltetia.fx.proto.MCityList;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a city; replies with code 203 and the MCity.
 */
public class FrgCityChoose extends FrgChooseBase {

    @Override
    protected void loaddata() {
        // "CityList" is the name of the method below, which receives the loaded MCityList.
        ApisFactory.getApiMCityList().load(getContext(), this, "CityList");
    }

    public void CityList(MCityList data, Son son) {
        List<String> names = new ArrayList<>();
        // Names are added in list order, so a row's position picks the same city out of data.list.
        for (MCity city : data.list) {
            names.add(city.name);
        }
        // 203 is the code that the screen named in "from" must handle to receive the MCity.
        show(names, data.list, 203);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("选择城市");
    }
}
