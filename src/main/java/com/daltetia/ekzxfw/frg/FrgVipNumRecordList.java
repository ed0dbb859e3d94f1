/*
 * Shows a paged list of consumption records for card type "2" in an MRecyclerView, with rows built
 * by DfVipNumRecord. loaddata sets a vertical layout and loads with no filters; FrgVipRecord calls
 * setList again with its keyword and dates.
 */
package com.daltetia.ekzxfw.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.mdx.framework.widget.pagerecycleview.MRecyclerView;
import com.mdx.framework.widget.pagerecycleview.widget.OnPageSwipListener;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.dataformat.DfVipNumRecord;

public class FrgVipNumRecordList extends BaseFrg {

    public MRecyclerView rv;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_vip_num_record_list);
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
     * Same as the type "1" record list apart from the type and row format; each call swaps in a
     * new load listener and then pullLoad fetches from it.
     */
    public void setList(String keyword, String startTime, String endTime) {
        rv.setOnSwipLoadListener(
                new OnPageSwipListener(getContext(),
                        ApisFactory.getApiMVipCardConsumptionList().set("2",keyword,startTime,endTime),
                        new DfVipNumRecord()));
        rv.pullLoad();
    }
}
