/*
 * Offers two commission (提成方式) choices. The tapped option's displayed label is sent as message 1
 * to handlers registered as FrgGoodsRemark, then the activity finishes. loaddata has no work to
 * do.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.ekzxfw.R;

// 提成方式
public class FrgLevelStyle extends BaseFrg {


    public TextView clktv_default;
    public TextView clktv_custom;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_level_style);
        initView();
        loaddata();
    }

    private void initView() {
        clktv_default = (TextView) findViewById(R.id.clktv_default);
        clktv_custom = (TextView) findViewById(R.id.clktv_custom);

        // Both labels go to onClick, which tells them apart by view id.
        clktv_default.setOnClickListener(this);
        clktv_custom.setOnClickListener(this);
    }

    public void loaddata() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clktv_default) {
            // The label text itself is the value passed, so changing the layout's wording changes
            // what the receiver gets.
            Frame.HANDLES.sentAll("FrgGoodsRemark", 1, clktv_default.getText().toString());
            getActivity().finish();
        } else if (v.getId() == R.id.clktv_custom) {
            Frame.HANDLES.sentAll("FrgGoodsRemark", 1, clktv_custom.getText().toString());
            getActivity().finish();
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("提成方式");
    }
}
