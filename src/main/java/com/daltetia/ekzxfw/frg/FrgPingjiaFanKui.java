/*
 * Shows a paged list of store comments or store feedback, chosen by three tabs at the top.
 * loaddata first points the list at the comment list for F.UserId, formatted by DfQunbupingjia,
 * loads it, and creates mrun. When mrun runs, it picks the source from fenlei_type and reloads. A
 * tab click restyles the tab strip, sets fenlei_type and schedules mrun for 200 ms later,
 * replacing any run still pending. Message 0 reloads whichever source was set last.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.dataformat.DfQunbupingjia;

public class FrgPingjiaFanKui extends BaseFrg {
    public MPageListView mMPageListView;
    public LinearLayout mLinearLayout_top;
    public TextView mTextView_1, mTextView_2, mTextView_3;

    @Override
    protected void create(Bundle savedInstanceState) {
        LoadingShow = true;
        setContentView(R.layout.frg_pingjia_fankui);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 0:
                // Reloads with the source that is currently set, so after a tab switch it reloads
                // that tab's list.
                mMPageListView.pullLoad();
                break;
        }
    }

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mLinearLayout_top = (LinearLayout) findViewById(R.id.mLinearLayout_top);
        mTextView_1 = (TextView) findViewById(R.id.mTextView_1);
        mTextView_2 = (TextView) findViewById(R.id.mTextView_2);
        mTextView_3 = (TextView) findViewById(R.id.mTextView_3);
        mTextView_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab has its own background drawable for the strip, which marks the selected
                // position, and its own text color settings.
                mLinearLayout_top.setBackgroundResource(R.drawable.ekzx_bj_fenleizuo_n);
                mTextView_1.setTextColor(getActivity().getResources().getColor(R.color.white));
                mTextView_2.setTextColor(getActivity().getResources().getColor(R.color.gray));
                mTextView_3.setTextColor(getActivity().getResources().getColor(R.color.gray));
                fenlei_type = 1;
                // Removing the pending run before posting again means taps less than 200 ms apart
                // cause only one reload. For example, tapping tab 2 and then tab 3 within 100 ms
                // loads only type 3.
                mHandler.removeCallbacks(mrun);
                mHandler.postDelayed(mrun, 200);

            }
        });
        mTextView_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLinearLayout_top.setBackgroundResource(R.drawable.ekzx_bj_fenleizhong_n);
                mTextView_1.setTextColor(getActivity().getResources().getColor(R.color.gray));
                mTextView_2.setTextColor(getActivity().getResources().getColor(R.color.white));
                mTextView_3.setTextColor(getActivity().getResources().getColor(R.color.gray));
                fenlei_type = 2;
                mHandler.removeCallbacks(mrun);
                mHandler.postDelayed(mrun, 200);
            }
        });
        mTextView_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLinearLayout_top.setBackgroundResource(R.drawable.ekzx_bj_fenleiyou_n);
                mTextView_1.setTextColor(getActivity().getResources().getColor(R.color.gray));
                mTextView_2.setTextColor(getActivity().getResources().getColor(R.color.gray));
                mTextView_3.setTextColor(getActivity().getResources().getColor(R.color.white));
                fenlei_type = 3;
                mHandler.removeCallbacks(mrun);
                mHandler.postDelayed(mrun, 200);
            }
        });

    }

    public void loaddata() {

        // The first load uses the comment list, which matches the starting fenlei_type of 1.
        mMPageListView.setApiUpdate(ApisFactory.getApiMStoreCommentList().set(F.UserId));
        mMPageListView.setDataFormat(new DfQunbupingjia());

        mMPageListView.pullLoad();

        // mrun is only created here. create calls loaddata straight after initView, so mrun exists
        // before any tab can be tapped.
        mrun = new Runnable() {
            @Override
            public void run() {
                if (fenlei_type == 1) {
                    mMPageListView.setApiUpdate(ApisFactory.getApiMStoreCommentList().set(F.UserId));
                } else if (fenlei_type == 2) {
                    // Types 2 and 3 both use the feedback list and pass fenlei_type itself as the
                    // parameter, so the value sent is 2.0 or 3.0.
                    mMPageListView.setApiUpdate(ApisFactory.getApiMStoreFeedbakList().set(fenlei_type));
                } else {
                    mMPageListView.setApiUpdate(ApisFactory.getApiMStoreFeedbakList().set(fenlei_type));
                }
                mMPageListView.pullLoad();
            }
        };

    }

    public Runnable mrun;
    /**
     * Selected tab: 1 is comments, 2 and 3 are feedback. It starts at 1 to match the first load.
     */
    public double fenlei_type = 1;

    /**
     * Built with the no-argument constructor, so mrun runs on the looper of the thread that
     * creates this fragment.
     */
    public Handler mHandler = new Handler();

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("评价反馈");
    }

}
