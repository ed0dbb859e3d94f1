/*
 * Shows the store's logo and name from the shared F.mMStoreInfo and wires eight entry rows to
 * their screens, each opened in a TitleAct. loaddata fills the header from that shared object,
 * both at create and whenever a code 0 message arrives, so the page shows the latest info without
 * loading it itself.
 */
package com.daltetia.ekzxfw.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;

/**
 * 首页: the store's logo and name, and the entries to the reports, member cards, collection and
 * delivery settings.
 */
public class FrgFxdsMain extends BaseFrg {
    public MImageView iv_logo;
    public TextView tv_store_name;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fxds_main);
        iv_logo = (MImageView) findViewById(R.id.iv_logo);
        tv_store_name = (TextView) findViewById(R.id.tv_store_name);
        // Draws the logo as a circle.
        iv_logo.setCircle(true);
        // Each id here gets this fragment as its click listener, so each needs a matching branch
        // in onClick, or tapping it does nothing.
        int[] entries = {R.id.clktv_dingdan_tongji, R.id.clktv_liuliang_tongji, R.id.clktv_yingshou_tongji, R.id.clktv_vip,
                R.id.clktv_vip_record, R.id.clktv_shoukuan, R.id.clktv_wuliu, R.id.clktv_service_time};
        for (int id : entries) {
            findViewById(id).setOnClickListener(this);
        }
        loaddata();
    }

    /** Shows the store info that FrgMore or the login loaded last. */
    public void loaddata() {
        // Until store info has been loaded, the views keep their layout defaults instead of
        // failing on null.
        if (F.mMStoreInfo != null) {
            iv_logo.setObj(F.mMStoreInfo.logo);
            tv_store_name.setText(F.mMStoreInfo.name);
        }
    }

    /** Code 0: the store info was loaded again. */
    @Override
    public void disposeMsg(int what, Object obj) {
        if (what == 0) {
            loaddata();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clktv_dingdan_tongji) {
            // The three report rows open the same FrgFxdsTongji screen and differ only in the type
            // extra, 1, 2 or 3, passed as a string.
            Helper.startActivity(getContext(), FrgFxdsTongji.class, TitleAct.class, "type", "1");
        } else if (v.getId() == R.id.clktv_liuliang_tongji) {
            Helper.startActivity(getContext(), FrgFxdsTongji.class, TitleAct.class, "type", "2");
        } else if (v.getId() == R.id.clktv_yingshou_tongji) {
            Helper.startActivity(getContext(), FrgFxdsTongji.class, TitleAct.class, "type", "3");
        } else if (v.getId() == R.id.clktv_vip) {
            Helper.startActivity(getContext(), FrgVipList.class, TitleAct.class);
        } else if (v.getId() == R.id.clktv_vip_record) {
            Helper.startActivity(getContext(), FrgVipRecord.class, TitleAct.class);
        } else if (v.getId() == R.id.clktv_shoukuan) {
            Helper.startActivity(getContext(), FrgShoukuan.class, TitleAct.class);
        } else if (v.getId() == R.id.clktv_wuliu) {
            Helper.startActivity(getContext(), FrgWuliuSetting.class, TitleAct.class);
        } else if (v.getId() == R.id.clktv_service_time) {
            Helper.startActivity(getContext(), FrgServiceTime.class, TitleAct.class);
        }
    }
}
