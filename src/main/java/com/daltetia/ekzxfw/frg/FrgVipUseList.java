/*
 * Shows a member card's usage records in a paged recycler list. The swipe-load listener pairs the
 * card-detail API, set with the card id from the intent, with a DfItemVipUse format built from the
 * type extra, and pullLoad starts the first load.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.daltetia.common.proto.ApisFactory;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.dataformat.DfItemVipUse;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.pagerecycleview.MRecyclerView;
import com.mdx.framework.widget.pagerecycleview.widget.OnPageSwipListener;

/**
 * The usage history of one member card: extras "id", "title" and "type" (0 balance, 1 count).
 */
public class FrgVipUseList extends BaseFrg {
    public MRecyclerView rv;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_vip_use_list);
        rv = (MRecyclerView) findViewById(R.id.rv);
        // A layout manager must be set before the recycler can lay out any rows.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // A missing type extra falls back to 0, and the id extra goes to the API as given.
        rv.setOnSwipLoadListener(new OnPageSwipListener(getContext(),
                ApisFactory.getApiMVipCardDetailList().set(getActivity().getIntent().getStringExtra("id")),
                new DfItemVipUse(getActivity().getIntent().getIntExtra("type", 0))));
        rv.pullLoad();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // The title is read straight from the intent, so it is null when the title extra is
        // missing.
        mHeadlayout.setTitle(getActivity().getIntent().getStringExtra("title"));
    }
}
