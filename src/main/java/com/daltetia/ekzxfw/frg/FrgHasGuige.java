/*
 * Asks whether a product has specs. Tapping clktv_has sends message 4 with 1, and tapping clktv_no
 * sends it with 0, to every handler registered as FrgAddNormalGoods; the activity then finishes.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.ekzxfw.R;

// 有无规格
public class FrgHasGuige extends BaseFrg {


    public TextView clktv_has;
    public TextView clktv_no;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_has_guige);
        initView();
        loaddata();
    }

    private void initView() {
        clktv_has = (TextView) findViewById(R.id.clktv_has);
        clktv_no = (TextView) findViewById(R.id.clktv_no);

        // Both options share this fragment's onClick, which tells them apart by view id.
        clktv_has.setOnClickListener(this);
        clktv_no.setOnClickListener(this);
    }

    public void loaddata() {

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clktv_has) {
            Frame.HANDLES.sentAll("FrgAddNormalGoods", 4, 1);
            getActivity().finish();
        } else if (v.getId() == R.id.clktv_no) {
            Frame.HANDLES.sentAll("FrgAddNormalGoods", 4, 0);
            getActivity().finish();
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("有无规格");
    }
}
