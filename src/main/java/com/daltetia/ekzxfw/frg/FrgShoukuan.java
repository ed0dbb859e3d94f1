/*
 * Hosts two child pages, FrgShoukuanPlatform at index 0 and FrgShoukuanPersonal at index 1, in an
 * MViewPager that the RadioGroup rg_top_tab drives. Checking a radio button moves the pager and
 * swaps the group's background. Selecting page 1 while F.declarationState is false shows
 * ShoukuanMianzeDialog. Agreeing sets that flag to true, and cancelling checks the first button,
 * which sends the pager back to page 0.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.mdx.framework.widget.ActionBar;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.adapter.MyBasePagerAdapter;
import com.daltetia.ekzxfw.dialog.ShoukuanMianzeDialog;
import com.daltetia.ekzxfw.widget.MViewPager;

import java.util.ArrayList;
import java.util.List;

public class FrgShoukuan extends BaseFrg {
    private ShoukuanMianzeDialog dialog;
    private List<Fragment> fragments;
    public MViewPager mViewPager;
    public RadioGroup rg_top_tab;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shoukuan);

        initView();

        loaddata();
    }

    private void initView() {
        findVMethod();
        dialog = new ShoukuanMianzeDialog(getContext(), new ShoukuanMianzeDialog.DialogResult() {
            @Override
            public void agree() {
                F.declarationState = true;
            }

            @Override
            public void cancel() {
                // Checking the first child fires onCheckedChanged, which selects page 0 and so
                // undoes the switch to page 1.
                rg_top_tab.check(rg_top_tab.getChildAt(0).getId());
            }
        });
        mViewPager.setScrollAble(false);
        fragments = new ArrayList<>();
        fragments.add(new FrgShoukuanPlatform());
        fragments.add(new FrgShoukuanPersonal());
        // The list order fixes the indexes used by the radio listener and onPageSelected.
        // getChildFragmentManager makes this fragment, not the activity, the owner of both pages.
        mViewPager.setAdapter(new MyBasePagerAdapter(getChildFragmentManager(), fragments));
        rg_top_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Maps the checked button by its position in the group, not by its id: position 0
                // selects page 0, and every other position selects page 1.
                if (rg_top_tab.indexOfChild(findViewById(checkedId)) == 0) {
                    rg_top_tab.setBackgroundResource(R.drawable.ekzx_bt_leftyueka);
                    mViewPager.setCurrentItem(0);
                } else {
                    rg_top_tab.setBackgroundResource(R.drawable.ekzx_bt_rightjicika);
                    mViewPager.setCurrentItem(1);
                }
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The check runs on every selection, so after a cancel, returning to page 1 shows
                // the dialog again until agree sets the flag.
                if (position != 0 && !F.declarationState) {
                    dialog.show();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void findVMethod() {
        rg_top_tab = (RadioGroup) findViewById(R.id.rg_top_tab);
        mViewPager = (MViewPager) findViewById(R.id.mViewPager);
    }

    public void loaddata() {
        // If the first child was not already checked, this fires the listener, which sets the
        // background and page 0 on start.
        rg_top_tab.check(rg_top_tab.getChildAt(0).getId());
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("收款");
    }
}
