/*
 * Money-card list page: setList installs a paged loader on the recycler built from the
 * getApiMVipCardList request with a keyword and date range, then starts loading, and message 10
 * reloads it.
 */
package com.daltetia.ekzxfw.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.mdx.framework.widget.pagerecycleview.MRecyclerView;
import com.mdx.framework.widget.pagerecycleview.widget.OnPageSwipListener;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.dataformat.DfVipMoneyCard;

public class FrgVipMoneyCardList extends BaseFrg {
    public MRecyclerView rv;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_vip_money_card_list);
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
        // Null filters give the unfiltered first load; the layout manager is set just above,
        // before any loading starts.
        setList(null,null,null);
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        // Message 10 comes from FrgVipList after a card is created.
        if (what == 10) {//刷新
            // Reloads with the loader from the last setList call, so any active filters stay
            // applied.
            rv.reload();
        }
    }
    public void setList(String keyword, String startTime, String endTime){
        // Each call replaces the previous loader; the second request argument is always empty, and
        // DfVipMoneyCard is passed as the row data format.
        rv.setOnSwipLoadListener(new OnPageSwipListener(getContext(), ApisFactory.getApiMVipCardList().set(keyword, "", startTime,endTime), new DfVipMoneyCard()));
        rv.pullLoad();
    }
}
