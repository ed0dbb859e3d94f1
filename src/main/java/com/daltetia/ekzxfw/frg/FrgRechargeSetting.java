/*
 * Lists the store's recharge rules in a paged recycler view and lets the user add new ones.
 * loaddata gives the view a linear layout manager and a swipe loader over the add-level list API,
 * formatted by DfRechargeRule, then loads the first page. The title bar's right-hand text "添加"
 * opens AddRechargeRuleDialog, and a successful add reloads the list. Message 10 also reloads it.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.pagerecycleview.MRecyclerView;
import com.mdx.framework.widget.pagerecycleview.widget.OnPageSwipListener;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.dataformat.DfRechargeRule;
import com.daltetia.ekzxfw.dialog.AddRechargeRuleDialog;

public class FrgRechargeSetting extends BaseFrg {

    public MRecyclerView rv;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_recharge_setting);
        initView();
        loaddata();
    }


    private void initView() {
        findVMethod();


    }


    public void loaddata() {
        // A RecyclerView shows no rows without a layout manager, so it is set before the loader
        // and before pullLoad.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setOnSwipLoadListener(new OnPageSwipListener(getContext(), ApisFactory.getApiMAddLevelList().set(), new DfRechargeRule()));
        rv.pullLoad();
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("充值设置");
        mHeadlayout.setRText("添加");
        mHeadlayout.getmTextView_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddRechargeRuleDialog dialog = new AddRechargeRuleDialog(getContext(), new AddRechargeRuleDialog.DialogResult() {
                    @Override
                    public void success() {
                        // Reloading after a successful add makes the new rule appear in the list.
                        rv.reload();
                    }
                });
                dialog.show();
            }
        });

    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 10:
                // Other code can refresh the rule list by sending message 10 to this fragment.
                rv.reload();
                break;
        }
    }

    private void findVMethod() {
        rv = (MRecyclerView) findViewById(R.id.rv);

    }
}
