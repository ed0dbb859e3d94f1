/*
 * Shows a paged list of VIP cards of type "2" in an MRecyclerView, with rows built by
 * DfVipNumCard. loaddata sets a vertical layout and loads with no filters, and setList rebuilds
 * the query with a key and date range. A message with code 10 reloads the list.
 */
package com.daltetia.ekzxfw.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.mdx.framework.widget.pagerecycleview.MRecyclerView;
import com.mdx.framework.widget.pagerecycleview.widget.OnPageSwipListener;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.dataformat.DfVipNumCard;

public class FrgVipNumCardList extends BaseFrg {

    public MRecyclerView rv;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_vip_num_card_list);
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
     * Unlike the consumption-record lists, the key is passed first and the type "2" second. Each
     * call replaces the load listener and starts a new load.
     */
    public void setList(String key,String startTime, String endTime) {
        rv.setOnSwipLoadListener(
                new OnPageSwipListener(getContext(),
                        ApisFactory.getApiMVipCardList().set(key,"2",startTime,endTime),
                        new DfVipNumCard()));
        rv.pullLoad();
    }


    @Override
    public void disposeMsg(int what, Object msg) {
        // reload reruns the current listener's query instead of building a new one, so filters
        // from the last setList stay in effect.
        if (what == 10) {
            rv.reload();
        }
    }


}
