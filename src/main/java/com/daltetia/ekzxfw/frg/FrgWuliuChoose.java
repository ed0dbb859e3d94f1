/*
 * Lists logistics options for the user to pick. loaddata requests the system parameter with code
 * "1007", and MSysParamByCode splits its comma-separated msg into the list rows. Message 0 closes
 * the screen and passes its object to FxdsPopChoosewuliu's static callback.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.ada.AdaWuliuXuanze;
import com.daltetia.ekzxfw.olditem.FxdsPopChoosewuliu;

import java.util.Arrays;
import java.util.List;

public class FrgWuliuChoose extends BaseFrg {

    public MPageListView mMPageListView;
    public TextView mTextView_wuliu;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_wuliu_choose);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 0:
                finish();
                // Hands obj on unchanged. The callback is read from a static field, so it has to
                // be set before message 0 arrives.
                FxdsPopChoosewuliu.mCallBackOnly.goReturnDo(obj);
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    public void loaddata() {
        ApisFactory.getApiMSysParamByCode().load(getContext(), this, "MSysParamByCode", "1007");
    }

    public void MSysParamByCode(Son son) {
        MRet param = (MRet) son.getBuild();
        String[] wuliuString = param.msg.split(",");
        // Each comma-separated item becomes one row: msg "A,B" gives rows "A" and "B", and an
        // empty msg gives a single empty row.
        List<String> strings = Arrays.asList(param.msg.split(","));
        mMPageListView.setAdapter(new AdaWuliuXuanze(getContext(), strings));
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("选择物流");
    }

}
