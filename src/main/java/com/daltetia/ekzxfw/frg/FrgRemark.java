/*
 * Offers two kinds of goods description and returns the choice to the caller. Each option sends
 * message 10086 to the handlers registered as "FrgGoodsRemark", with 2 for clktv_tuwen and 1 for
 * clktv_wenben, then closes the hosting activity. loaddata is empty, so this screen requests no
 * data.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.ekzxfw.R;

public class FrgRemark extends BaseFrg {
    public TextView clktv_tuwen, clktv_wenben;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_remark);
        initView();
        loaddata();
    }


    private void initView() {
        clktv_tuwen = (TextView) findViewById(R.id.clktv_tuwen);
        clktv_wenben = (TextView) findViewById(R.id.clktv_wenben);

        clktv_tuwen.setOnClickListener(this);
        clktv_wenben.setOnClickListener(this);
    }


    public void loaddata() {

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clktv_tuwen) {
            // The choice is sent before finish, so the receiving screen gets the value (2 here, 1
            // for the other option) while this activity is being closed.
            Frame.HANDLES.sentAll("FrgGoodsRemark", 10086, 2);
            getActivity().finish();
        } else if (v.getId() == R.id.clktv_wenben) {
            Frame.HANDLES.sentAll("FrgGoodsRemark", 10086, 1);
            getActivity().finish();
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("商品描述");
    }

}
