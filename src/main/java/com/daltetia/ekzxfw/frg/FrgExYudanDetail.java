/*
 * Shows one appointment that arrives as the "mMAppointment" intent extra. On create it sends a
 * read request and fills the state, time and content straight from the extra without waiting for a
 * response. The read and cancel handlers both send what 0 to "FrgWodeYuyuedan" through
 * Frame.HANDLES so that screen can refresh. Cancel also shows a toast and closes the page.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MStoreYuyue;
import com.daltetia.ekzxfw.R;

public class FrgExYudanDetail extends BaseFrg {
    public TextView mTextView_state,mTextView_time,mTextView_content;
    public MStoreYuyue mMAppointment;

    @Override
    protected void create(Bundle savedInstanceState) {
        // The extra is read before the views are set up, and it must be present, because loaddata
        // dereferences it at once.
        mMAppointment = (MStoreYuyue) getActivity().getIntent().getSerializableExtra("mMAppointment");
        setContentView(R.layout.frg_ex_yudan_detail);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mTextView_state= (TextView) findViewById(R.id.mTextView_state);
        mTextView_time= (TextView) findViewById(R.id.mTextView_time);
        mTextView_content= (TextView) findViewById(R.id.mTextView_content);
    }

    public void MStoreYuyueRead(Son son) {
        // The response content is not read; only the notification to "FrgWodeYuyuedan" is sent.
        Frame.HANDLES.sentAll("FrgWodeYuyuedan", 0, null);
    }


    public void loaddata(){
        ApisFactory.getApiMStoreYuyueRead().load(getContext(), this, "MStoreYuyueRead", mMAppointment.id);

        // Only state 0 counts as expired (grey #888888). Any other value, such as 1 or 2, shows as
        // in progress in green.
        if (mMAppointment.state == 0) {
            mTextView_state.setText("已过期");
            mTextView_state.setTextColor(Color.parseColor("#888888"));
        }else {
            mTextView_state.setText("进行中");
            mTextView_state.setTextColor(Color.parseColor("#3bb020"));
        }
        mTextView_content.setText(mMAppointment.remark);
        mTextView_time.setText("预约时间   " + mMAppointment.time);
    }

    public void MStoreYuyueCancel(Son s){
        Helper.toast("取消成功", getContext());
        // The list is notified before finish so it is told even though this page is closing.
        Frame.HANDLES.sentAll("FrgWodeYuyuedan", 0, null);
        finish();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("预约单详情");
        mHeadlayout.setRText("取消");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FrgExYudanDetail.this is needed because plain this inside the anonymous listener
                // is the listener, not the fragment that owns the MStoreYuyueCancel handler.
                ApisFactory.getApiMStoreYuyueCancel().load(getContext(), FrgExYudanDetail.this, "MStoreYuyueCancel", mMAppointment.id);
            }
        });
    }

}
