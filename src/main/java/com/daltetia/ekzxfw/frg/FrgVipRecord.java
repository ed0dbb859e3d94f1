/*
 * Hosts the two record lists in a pager that cannot be swiped, switched by a two-button radio
 * group, and applies one shared keyword and date range to both. The search button sets the
 * keyword, and the action bar's right text opens a DateScanDialog whose result sets the dates;
 * cancelling the dialog clears them. Each of these calls search, which sends all three filters to
 * both child lists, so both tabs stay filtered the same way whichever is shown.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.adapter.MyBasePagerAdapter;
import com.daltetia.ekzxfw.dialog.DateScanDialog;
import com.daltetia.ekzxfw.widget.MViewPager;

import java.util.ArrayList;
import java.util.List;

public class FrgVipRecord extends BaseFrg {

    public RadioGroup rg_top_tab;
    public EditText et_keyword;
    public TextView tv_search;
    public MViewPager mViewPager;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_vip_record);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
        // Swiping is turned off so the radio group is the only way to change pages.
        mViewPager.setScrollAble(false);
        fragments = new ArrayList<>();
        // The child fragments are kept in fields so that search can call setList on them directly.
        frgVipMoneyRecordList = new FrgVipMoneyRecordList();
        frgVipNumRecordList = new FrgVipNumRecordList();
        fragments.add(frgVipMoneyRecordList);
        fragments.add(frgVipNumRecordList);
        // The child fragment manager is used because the pages live inside this fragment.
        mViewPager.setAdapter(new MyBasePagerAdapter(getChildFragmentManager(), fragments));
        rg_top_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The position of the checked button picks the page, not its id: the first button
                // shows page 0 with the money records, and any other button shows page 1.
                if (rg_top_tab.indexOfChild(findViewById(checkedId)) == 0) {
                    rg_top_tab.setBackgroundResource(R.drawable.ekzx_bt_leftyueka);
                    mViewPager.setCurrentItem(0);
                } else {
                    rg_top_tab.setBackgroundResource(R.drawable.ekzx_bt_rightjicika);
                    mViewPager.setCurrentItem(1);
                }
            }
        });
        tv_search.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is trimmed and may be an empty string rather than null; the dates
                // keep their last values.
                keyword = et_keyword.getText().toString().trim();
                search();
            }
        }));
    }

    private void findVMethod() {
        rg_top_tab = (RadioGroup) findViewById(R.id.rg_top_tab);
        et_keyword = (EditText) findViewById(R.id.et_keyword);
        tv_search = (TextView) findViewById(R.id.tv_search);
        mViewPager = (MViewPager) findViewById(R.id.mViewPager);
    }

    private List<Fragment> fragments;
    private FrgVipMoneyRecordList frgVipMoneyRecordList;
    private FrgVipNumRecordList frgVipNumRecordList;

    public void loaddata() {
        // Checking the first button fires the listener above, which sets the left-tab background
        // and page 0.
        rg_top_tab.check(rg_top_tab.getChildAt(0).getId());
    }

    private DateScanDialog dialog;
    private String startTime;
    private String endTime;
    private String keyword;

    private void search() {
        // setList uses each child's rv, so both children must have created their views before a
        // search runs.
        frgVipMoneyRecordList.setList(keyword,startTime,endTime);
        frgVipNumRecordList.setList(keyword,startTime,endTime);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("会员卡消费记录");
        mHeadlayout.setRText("筛选");
        mHeadlayout.getmTextView_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built once and reused, so its result and cancel listeners are
                // attached only once.
                if (dialog == null) {
                    dialog = new DateScanDialog(getContext(),
                            new DateScanDialog.DialogResult() {
                                @Override
                                public void result(String startTime, String endTime) {
                                    FrgVipRecord.this.startTime = startTime;
                                    FrgVipRecord.this.endTime = endTime;
                                    search();
                                }
                            });
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling clears the date range and searches again with only the
                            // keyword.
                            FrgVipRecord.this.startTime = null;
                            FrgVipRecord.this.endTime = null;
                            search();
                        }
                    });
                }
                dialog.show();
            }
        });
    }
}
