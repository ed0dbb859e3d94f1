/*
 * Member-card screen with two pages, money cards at index 0 and count cards at index 1, switched
 * through the radio group. The keyword box and the date-range dialog opened from the action bar
 * store keyword, startTime and endTime, and every search passes all three to the money-card list.
 * The add button opens a bottom popup whose first two options open CreateVipCardDialog with type 0
 * or 1; on success message 10 is broadcast to the list on the visible page. create must call
 * initView before loaddata so the tab listener exists when the first tab is checked.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.adapter.MyBasePagerAdapter;
import com.daltetia.ekzxfw.dialog.CreateVipCardDialog;
import com.daltetia.ekzxfw.dialog.DateScanDialog;
import com.daltetia.ekzxfw.widget.MViewPager;

import java.util.ArrayList;
import java.util.List;

public class FrgVipList extends BaseFrg {
    public RadioGroup rg_top_tab;
    public EditText et_keyword;
    public TextView tv_search;
    public TextView tv_add;
    public MViewPager mViewPager;
    /**
     * Order matters: positions must match the tab indices and the cases in showdia.
     */
    private List<Fragment> fragments;
    private PopupWindow popService;//popupWindow
    /**
     * Kept separately because search() filters only this list.
     */
    private FrgVipMoneyCardList frgVipMoneyCardList;
    private DateScanDialog dialog;
    private String keyword;
    private String startTime;
    private String endTime;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_vip_list);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
        mViewPager.setScrollAble(false);
        fragments = new ArrayList<Fragment>();
        frgVipMoneyCardList = new FrgVipMoneyCardList();
        fragments.add(frgVipMoneyCardList);
        fragments.add(new FrgVipNumCardList());
        mViewPager.setAdapter(new MyBasePagerAdapter(getChildFragmentManager(), fragments));
        rg_top_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The checked view's position in the group, not its id, picks the page; any child
                // other than the first maps to page 1, and the background swap shows which half is
                // selected.
                if (rg_top_tab.indexOfChild(findViewById(checkedId)) == 0) {
                    rg_top_tab.setBackgroundResource(R.drawable.ekzx_bt_leftyueka);
                    mViewPager.setCurrentItem(0);
                } else {
                    rg_top_tab.setBackgroundResource(R.drawable.ekzx_bt_rightjicika);
                    mViewPager.setCurrentItem(1);
                }
            }
        });
        tv_add.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View popView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choisecard, null);
                TextView tv_1 = (TextView) popView.findViewById(R.id.textView2);
                TextView tv_2 = (TextView) popView.findViewById(R.id.textView3);
                TextView tv_3 = (TextView) popView.findViewById(R.id.textView4);
                tv_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popService.dismiss();
                        showdia(0);
                    }
                });
                tv_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popService.dismiss();
                        showdia(1);
                    }
                });
                tv_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popService.dismiss();
                    }
                });

                // A new popup is built on each tap and stored in popService before it is shown, so
                // the option listeners above dismiss this popup; the true flag makes it focusable.
                popService = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);//创建PopupWindow实例,宽高自适应
                popService.setBackgroundDrawable(new BitmapDrawable());
                //显示PopupWindow, anchored to this screen's own view, which has a window token
                View parent = getView();
                popService.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }));

        /*搜索*/
        tv_search.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is kept even when empty, so an empty box searches with "" while
                // the last date range stays applied.
                keyword=et_keyword.getText().toString().trim();
                search();
            }
        }));


    }
    /**
     * i is handed to the dialog as the card type, but the refresh after success follows the
     * pager's current page, not i. Message 10 makes FrgVipMoneyCardList reload its list.
     */
    public void showdia(final int i) {
        CreateVipCardDialog dialog = new CreateVipCardDialog(getContext(), i, new CreateVipCardDialog.DialogResult() {
            @Override
            public void success() {
                switch (mViewPager.getCurrentItem()){
                    case 0://金额
                        Frame.HANDLES.sentAll("FrgVipMoneyCardList", 10, null);
                        break;
                    case 1://计次
                        Frame.HANDLES.sentAll("FrgVipNumCardList", 10, null);
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
    }

    private void findVMethod() {
        rg_top_tab = (RadioGroup) findViewById(R.id.rg_top_tab);
        et_keyword = (EditText) findViewById(R.id.et_keyword);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_add = (TextView) findViewById(R.id.tv_commit);
        mViewPager = (MViewPager) findViewById(R.id.mViewPager);
    }

    public void loaddata() {
        // Checking the first child fires the listener set in initView, which selects page 0 and
        // its background.
        rg_top_tab.check(rg_top_tab.getChildAt(0).getId());
    }
    private void search(){
        // Always sends all three filters, so a keyword search keeps the current dates and a date
        // search keeps the current keyword.
        frgVipMoneyCardList.setList(keyword, startTime,endTime);
    }
    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("会员卡");
        mHeadlayout.setRText("查询");
        mHeadlayout.getmTextView_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date dialog is created once and reused, so its callbacks keep writing these
                // same fields.
                if (dialog == null) {
                    dialog = new DateScanDialog(getContext(), new DateScanDialog.DialogResult() {
                        @Override
                        public void result(String start, String end) {
                            startTime = start;
                            endTime = end;
                            search();
                        }
                    });
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling clears only the date range; the keyword stays and the
                            // list reloads with it.
                            startTime = null;
                            endTime = null;
                            search();
                        }
                    });
                }
                dialog.show();
            }
        });
    }
}
