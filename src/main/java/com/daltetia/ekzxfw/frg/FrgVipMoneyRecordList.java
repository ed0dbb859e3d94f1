/*
 * Shows a paged list of consumption records for card type "1" in an MRecyclerView, with rows built
 * by DfVipMoneyRecord. loaddata sets a vertical layout and loads with no filters; FrgVipRecord
 * calls setList again with its keyword and dates.
 */
package com.daltetia.ekzxfw.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.mdx.framework.widget.pagerecycleview.MRecyclerView;
import com.mdx.framework.widget.pagerecycleview.widget.OnPageSwipListener;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.dataformat.DfVipMoneyRecord;

public class FrgVipMoneyRecordList extends BaseFrg {

    public MRecyclerView rv;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_vip_money_record_list);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        rv = (MRecyclerView) findViewById(R.id.rv);
    }

    public void loaddata() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        setList(null,null,null);
    }

    /**
     * Each call replaces the swipe-load listener with one built from the given filters, then
     * pullLoad starts loading from it. loaddata passes all nulls for the first load.
     */
    public void setList(String keyword, String startTime, String endTime) {
        rv.setOnSwipLoadListener(
                new OnPageSwipListener(getContext(),
                        ApisFactory.getApiMVipCardConsumptionList().set("1",keyword,startTime,endTime),
                        new DfVipMoneyRecord()));
        rv.pullLoad();
    }
}
