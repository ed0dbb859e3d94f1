/*
 * Registers a store and drives its home screen: each bottom button is clicked and the visible
 * child fragment of the wanted class is returned, then every dashboard and More entry is clicked
 * and the intent it starts must name the expected fragment. Between the tabs the store is renamed
 * on the server, so the More tab and the already built main tab must both show the new name.
 * Ending on the home tab, one back press has to finish the activity.
 */
package com.daltetia.ekzxfw;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.daltetia.ekzxfw.frg.FrgDoctorList;
import com.daltetia.ekzxfw.frg.FrgEkWodequnzu;
import com.daltetia.ekzxfw.frg.FrgFxGonggao;
import com.daltetia.ekzxfw.frg.FrgFxdsDingdan;
import com.daltetia.ekzxfw.frg.FrgFxdsHome;
import com.daltetia.ekzxfw.frg.FrgFxdsMain;
import com.daltetia.ekzxfw.frg.FrgFxdsTongji;
import com.daltetia.ekzxfw.frg.FrgGoods;
import com.daltetia.ekzxfw.frg.FrgKetixian;
import com.daltetia.ekzxfw.frg.FrgMore;
import com.daltetia.ekzxfw.frg.FrgPingjiaFanKui;
import com.daltetia.ekzxfw.frg.FrgRechargeSetting;
import com.daltetia.ekzxfw.frg.FrgServiceTime;
import com.daltetia.ekzxfw.frg.FrgSetting;
import com.daltetia.ekzxfw.frg.FrgShoukuan;
import com.daltetia.ekzxfw.frg.FrgShujutongji;
import com.daltetia.ekzxfw.frg.FrgStoreSetting;
import com.daltetia.ekzxfw.frg.FrgVipList;
import com.daltetia.ekzxfw.frg.FrgVipRecord;
import com.daltetia.ekzxfw.frg.FrgWodeYuyuedan;
import com.daltetia.ekzxfw.frg.FrgWuliuSetting;
import com.mdx.framework.activity.MActivityActionbar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTest {

    /** Taps the view and checks the screen it opened. */
    private Intent opens(View view, Class<?> frg) {
        // The click is expected to start an activity at once; the started intent carries the
        // fragment class name under the MActivityActionbar.FRAGMENT extra, and the intent is
        // returned so callers can check further extras.
        view.performClick();
        Intent started = nextStarted();
        assertEquals(frg.getName(), started.getStringExtra(MActivityActionbar.FRAGMENT));
        return started;
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F tab(FrgFxdsHome home, int button, Class<F> page) {
        home.findViewById(button).performClick();
        idle();
        for (Fragment shown : home.getChildFragmentManager().getFragments()) {
            if (page.isInstance(shown) && !shown.isHidden()) {
                return (F) shown;
            }
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    @Test
    public void eachTabAndEveryEntryOfTheDashboardAndMoreOpenTheirScreens() {
        FrgFxdsHome home = register("13500000041", "pw");
        FrgFxdsMain main = tab(home, R.id.rbtn_home, FrgFxdsMain.class);
        assertEquals("13500000041", main.tv_store_name.getText().toString());
        // The three statistics entries all open FrgFxdsTongji and differ only in the type extra,
        // here 1, 2 and 3.
        assertEquals("1", opens(main.findViewById(R.id.clktv_dingdan_tongji), FrgFxdsTongji.class).getStringExtra("type"));
        assertEquals("2", opens(main.findViewById(R.id.clktv_liuliang_tongji), FrgFxdsTongji.class).getStringExtra("type"));
        assertEquals("3", opens(main.findViewById(R.id.clktv_yingshou_tongji), FrgFxdsTongji.class).getStringExtra("type"));
        opens(main.findViewById(R.id.clktv_vip), FrgVipList.class);
        opens(main.findViewById(R.id.clktv_vip_record), FrgVipRecord.class);
        opens(main.findViewById(R.id.clktv_shoukuan), FrgShoukuan.class);
        opens(main.findViewById(R.id.clktv_wuliu), FrgWuliuSetting.class);
        opens(main.findViewById(R.id.clktv_service_time), FrgServiceTime.class);

        tab(home, R.id.rbtn_order, FrgFxdsDingdan.class);
        tab(home, R.id.rbtn_goods, FrgGoods.class);
        // Only the server copy is renamed, so the new name can reach the screen only after the app
        // asks for it again.
        server.accounts.byMobile.get("13500000041").store.name = "爱宠店";
        FrgMore more = tab(home, R.id.rbtn_more, FrgMore.class);
        waitForText(more.tv_store_name, "爱宠店");
        // The main tab is not clicked again, yet its field must carry the new name as well.
        assertEquals("爱宠店", main.tv_store_name.getText().toString());
        opens(more.clkrel_store_setting, FrgStoreSetting.class);
        opens(more.clkrel_shourutixian, FrgKetixian.class);
        opens(more.clkrel_shujutongji, FrgShujutongji.class);
        opens(more.clkrel_message, FrgFxGonggao.class);
        opens(more.clkrel_setting, FrgSetting.class);
        opens(more.clkrel_wodequnzu, FrgEkWodequnzu.class);
        opens(more.clkrel_yueyue, FrgWodeYuyuedan.class);
        opens(more.clkrel_fankui, FrgPingjiaFanKui.class);
        opens(more.rl_jishi, FrgDoctorList.class);
        opens(more.rl_recharge, FrgRechargeSetting.class);
        // Switching back to home after the More entries must leave the main page visible.
        assertTrue(tab(home, R.id.rbtn_home, FrgFxdsMain.class).isVisible());
        // A single back press from the home tab must finish the hosting activity.
        home.getActivity().onBackPressed();
        assertTrue(home.getActivity().isFinishing());
    }
}
