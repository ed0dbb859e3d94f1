/*
 * Shows the store's express delivery methods, with a button to add one. loaddata and message 1
 * both request the express list, and StoreExpress fills the list from the reply. The add button
 * opens FrgAddKuaidi inside TitleAct.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MStoreExpressList;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.ada.AdaWuliu;
import com.daltetia.fx.proto.ApisFactory;

public class FrgWuliuSetting extends BaseFrg {

    public MPageListView mMPageListView;
    public Button btn_add;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_wuliu_setting);
        LoadingShow = true;
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        // The base class handles the message first. Case 1 then fetches the list again, so any
        // sender of message 1 refreshes this screen.
        super.disposeMsg(what, obj);
        switch (what) {
            case 1:
                ApisFactory.getApiMStoreExpressList().load(getActivity(), this, "StoreExpress");
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helper.startActivity(getContext(), FrgAddKuaidi.class, TitleAct.class, "from", 1);
            }
        });
    }

    public void loaddata() {
        ApisFactory.getApiMStoreExpressList().load(getActivity(), this, "StoreExpress");
    }

    public void StoreExpress(MStoreExpressList model, Son son) {
        // A null model or a non-zero error leaves the list as it was. Otherwise the adapter is
        // replaced with one built from the returned express entries.
        if (model!= null && son.getError() == 0) {
            mMPageListView.setAdapter(new AdaWuliu(getContext(), model.express));
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("物流方式");
    }

}
