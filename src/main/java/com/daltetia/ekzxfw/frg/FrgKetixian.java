/*
 * Shows the store's withdrawable balance and links to withdrawal, income and expense details, and
 * withdrawal history. loaddata requests store info, and the reply goes by name to StoreInfo, which
 * writes data.balance into tv_monery. Message 1 repeats the same request, so the shown balance can
 * be refreshed from outside. Each of the three rows opens its page inside TitleAct, and iv_finish
 * closes the activity.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MStoreInfo;
import com.daltetia.ekzxfw.R;

public class FrgKetixian extends BaseFrg {

    public ImageView iv_finish;
    public RelativeLayout clkrel_tixian,clkrel_szmx,clkrel_txjl;
    public TextView tv_monery;
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_ketixian);
        initView();
        loaddata();
    }

    private void initView() {
        tv_monery=(TextView)findViewById(R.id.tv_monery);
        clkrel_tixian=(RelativeLayout)findViewById(R.id.clkrel_tixian);
        clkrel_szmx=(RelativeLayout)findViewById(R.id.clkrel_szmx);
        clkrel_txjl=(RelativeLayout)findViewById(R.id.clkrel_txjl);
        iv_finish=(ImageView)findViewById(R.id.iv_finish);

        clkrel_tixian.setOnClickListener(this);
        clkrel_szmx.setOnClickListener(this);
        clkrel_txjl.setOnClickListener(this);
        iv_finish.setOnClickListener(this);
    }

    @Override
    public void disposeMsg(int type, Object obj) {
        super.disposeMsg(type, obj);
        switch (type) {
            case 1:
                // This is the same request as loaddata, so receiving message 1 simply re-reads the
                // balance.
                ApisFactory.getApiMGetStoreInfo().load(getActivity(), this, "StoreInfo");
                break;
        }
    }

    public void loaddata() {
        ApisFactory.getApiMGetStoreInfo().load(getActivity(), this, "StoreInfo");
    }

    public void StoreInfo(MStoreInfo data,Son son){
        // A null result or a nonzero error keeps the previous amount on screen.
        if (data != null && son.getError()==0){
            tv_monery.setText(data.balance);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.clkrel_tixian){
            Helper.startActivity(getContext(), FrgTixian.class, TitleAct.class);
        }else if (v.getId()==R.id.clkrel_szmx){
            Helper.startActivity(getContext(), FrgShouzhimingxi.class, TitleAct.class);
        }else if (v.getId()==R.id.clkrel_txjl){
            Helper.startActivity(getContext(), FrgTixianjilu.class, TitleAct.class);
        }else if (v.getId()==R.id.iv_finish){
            getActivity().finish();
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // The framework action bar is hidden, and the layout's iv_finish closes the screen
        // instead.
        actionBar.setVisibility(View.GONE);
        mHeadlayout.setTitle("可提现");
    }
}
