/*
 * Robolectric tests of the store's money screens. Each test seeds state in an in-process server
 * object, drives the fragments, and then reads the results back from both the views and the
 * server. Setup registers a store account and keeps today's and yesterday's dates, so seeded
 * payments, visits and orders fall inside or outside the date windows the screens filter by. The
 * tests cover the platform payment code and the personal code settings, withdrawals with their
 * validation order, distribution data by level, and the seven-day reports.
 */
package com.daltetia.ekzxfw;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daltetia.common.proto.MOrder;
import com.daltetia.common.proto.MOrderGoods;
import com.daltetia.common.proto.MStoreFx;
import com.daltetia.ekzxfw.dialog.DateScanDialog;
import com.daltetia.ekzxfw.dialog.ShoukuanMianzeDialog;
import com.daltetia.ekzxfw.frg.FrgFxdsTongji;
import com.daltetia.ekzxfw.frg.FrgKetixian;
import com.daltetia.ekzxfw.frg.FrgShoukuan;
import com.daltetia.ekzxfw.frg.FrgShoukuanList;
import com.daltetia.ekzxfw.frg.FrgShoukuanPlatform;
import com.daltetia.ekzxfw.frg.FrgShoukuanSetting;
import com.daltetia.ekzxfw.frg.FrgShouzhimingxi;
import com.daltetia.ekzxfw.frg.FrgShujutongji;
import com.daltetia.ekzxfw.frg.FrgTixian;
import com.daltetia.ekzxfw.frg.FrgTixianjilu;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mdx.framework.activity.TitleAct;

import org.achartengine.GraphicalView;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FinanceTest extends AppTest {
    /**
     * Dates come from LocalDate.toString, the same yyyy-MM-dd form the list rows show ahead of the
     * time of day.
     */
    private String today;
    private String yesterday;

    @Before
    public void store() {
        // balance() reads the account back by this same mobile number, so the two strings must
        // match.
        register("13000000001", "pw");
        today = LocalDate.now().toString();
        yesterday = LocalDate.now().minusDays(1).toString();
    }

    /**
     * Reads the store balance straight from the server's account map, not from the app, to confirm
     * that a withdrawal was booked there.
     */
    private String balance() {
        return server.accounts.byMobile.get("13000000001").store.balance;
    }

    @Test
    public void platformCodePersonalCodesBehindTheDisclaimerAndReceivables() throws Exception {
        // One payment yesterday and one today, so that the later date filter can hide the first
        // while keeping the second.
        server.finance.pay(F.UserId, "顾客甲", "30", "洗剪吹", yesterday + " 10:00");
        server.finance.pay(F.UserId, "顾客乙", "50.5", "推拿", today + " 11:00");
        FrgShoukuan frg = open(FrgShoukuan.class, TitleAct.class);
        FrgShoukuanPlatform platform = (FrgShoukuanPlatform) frg.getChildFragmentManager().getFragments().get(0);
        Bitmap code = ((BitmapDrawable) platform.iv_qr.getDrawable()).getBitmap();
        // RGBLuminanceSource takes the ARGB pixels as one row-major array of width times height
        // ints.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The decoded code must be the server's pay URL carrying this store's id.
        assertEquals("http://127.0.0.1:" + server.port() + "/pay?store=" + F.UserId, text);

        // The second tab sits behind a disclaimer; cancelling it must leave both the first radio
        // button and pager page 0 selected.
        frg.rg_top_tab.check(frg.rg_top_tab.getChildAt(1).getId());
        ShoukuanMianzeDialog disclaimer = dialog();
        disclaimer.tv_cancel.performClick();
        idle();
        assertTrue(((android.widget.RadioButton) frg.rg_top_tab.getChildAt(0)).isChecked());
        assertEquals(0, frg.mViewPager.getCurrentItem());
        // Accepting the disclaimer sets F.declarationState, and only then does the pager move to
        // page 1.
        frg.rg_top_tab.check(frg.rg_top_tab.getChildAt(1).getId());
        ((ShoukuanMianzeDialog) dialog()).tv_commit.performClick();
        assertTrue(F.declarationState);
        assertEquals(1, frg.mViewPager.getCurrentItem());

        layout(frg.getView());
        frg.getView().findViewById(R.id.tv_setting).performClick();
        FrgShoukuanSetting setting = follow(FrgShoukuanSetting.class);
        // Two personal codes are uploaded; after the commit, both image fields of the store info
        // must hold an all-digit image id.
        setting.iv_pay_qr.performClick();
        pickPhoto(setting.getActivity());
        setting.iv_wechat_qr.performClick();
        pickPhoto(setting.getActivity());
        setting.tv_commit.performClick();
        waitForToast("提交成功");
        assertTrue(F.mMStoreInfo.zfbImg.matches("\\d+") && F.mMStoreInfo.wxImg.matches("\\d+"));

        platform.tv_detail.performClick();
        FrgShoukuanList list = follow(FrgShoukuanList.class);
        waitForText(list.rv, "顾客乙");
        // Rows are read as their view texts, each followed by '|'; the stored amount 30 comes back
        // formatted as +30.00.
        assertTrue(texts(list.rv).contains("顾客甲|" + yesterday + " 10:00|洗剪吹|+30.00|"));
        list.mHeadlayout.getmTextView_right().performClick();
        DateScanDialog dates = dialog();
        // A range from today to today excludes yesterday's 30 payment and keeps today's 50.5
        // payment, which the two checks that follow confirm.
        dates.tv_start.setText(today);
        dates.tv_end.setText(today);
        dates.tv_commit.performClick();
        waitFor(() -> !texts(list.rv).contains("顾客甲"));
        assertTrue(texts(list.rv).contains("顾客乙"));
    }

    /** Whether the screen has the withdrawal channels from the system parameters. */
    private boolean channelsLoaded(FrgTixian tixian) {
        try {
            Field pt = FrgTixian.class.getDeclaredField("pt");
            pt.setAccessible(true);
            return !((java.util.List<?>) pt.get(tixian)).isEmpty();
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test at once instead of being treated as not yet loaded.
            throw new AssertionError(e);
        }
    }

    @Test
    public void withdrawRefusesEachMissingFieldAndTooMuchThenRecords() {
        // A single payment of 100 makes the withdrawable balance 100.00, the figure both the hub
        // check and the too-much check rely on.
        server.finance.pay(F.UserId, "顾客甲", "100", "", today + " 09:00");
        FrgKetixian hub = open(FrgKetixian.class, TitleAct.class);
        waitFor(() -> "100.00".equals(hub.tv_monery.getText().toString()));
        hub.findViewById(R.id.clkrel_tixian).performClick();
        FrgTixian tixian = follow(FrgTixian.class);
        // Tapped before any channel is chosen, the screen refuses with the choose-channel toast.
        tixian.btn_tixian.performClick();
        assertToast("请选择提现方式");
        waitFor(() -> channelsLoaded(tixian));
        tixian.findViewById(R.id.clkrel_pt).performClick();
        Dialog channels = dialog();
        // Confirming the channel dialog with no row picked gives the same refusal.
        channels.findViewById(R.id.tv_queren).performClick();
        assertToast("请选择提现方式");
        ListView list = (ListView) channels.findViewById(R.id.lv_tixian);
        // Three channels are expected, and row 0 is the one then shown as 支付宝.
        waitFor(() -> list.getAdapter().getCount() == 3);
        list.performItemClick(null, 0, 0);
        channels.findViewById(R.id.tv_queren).performClick();
        assertEquals("支付宝", tixian.tv_pt.getText().toString());
        // Each tap now fails on the next empty field, in order: account, real name, then amount.
        tixian.btn_tixian.performClick();
        assertToast("请输入账号/卡号");
        tixian.et_account.setText("pay@example.com");
        tixian.btn_tixian.performClick();
        assertToast("请输入真实姓名");
        tixian.et_name.setText("张三");
        tixian.btn_tixian.performClick();
        assertToast("请输入转出金额");
        // 150 is more than the 100.00 available, so it is refused; 40 then leaves 100 - 40 = 60.00
        // in the server account and on the hub.
        tixian.et_num.setText("150");
        tixian.btn_tixian.performClick();
        waitForToast("可提现余额不足");
        tixian.et_num.setText("40");
        tixian.btn_tixian.performClick();
        waitForToast("提交成功，我们会尽快处理");
        assertEquals("60.00", balance());
        waitFor(() -> "60.00".equals(hub.tv_monery.getText().toString()));
        // After a success the form no longer holds a channel, so a repeat tap is refused at the
        // first check.
        tixian.btn_tixian.performClick();
        assertToast("请选择提现方式");

        hub.findViewById(R.id.clkrel_txjl).performClick();
        FrgTixianjilu records = follow(FrgTixianjilu.class);
        // The record shows the withdrawal as -40.00 awaiting review, and the statement lists it
        // alongside the +100.00 receipt.
        waitForText(records.mMPageListView, "(转至支付宝");
        assertTrue(texts(records.mMPageListView).contains("-40.00|等待审核|"));
        hub.findViewById(R.id.clkrel_szmx).performClick();
        FrgShouzhimingxi lines = follow(FrgShouzhimingxi.class);
        waitForText(lines.mMPageListView, "-40.00");
        assertTrue(texts(lines.mMPageListView).contains("收款 顾客甲|" + today + " 09:00|+100.00|"));
    }

    @Test
    public void distributionDataByLevelAndKind() {
        // Two level-1 promoters and one level-2 promoter: level 1 sums to 3 + 2 = 5 orders and
        // 45.00 + 20.00 = 65.00 yuan, while level 2 is 1 order and 8.00.
        server.finance.promote(F.UserId, 1, new MStoreFx("", "推广员甲", "3", "45.00"));
        server.finance.promote(F.UserId, 1, new MStoreFx("", "推广员乙", "2", "20.00"));
        server.finance.promote(F.UserId, 2, new MStoreFx("", "推广员丙", "1", "8.00"));
        FrgShujutongji frg = open(FrgShujutongji.class, TitleAct.class);
        // By default the rows show order counts; checking b switches them to earnings.
        waitForText(frg.mMPageListView, "推广员乙|2|推广订单：|");
        assertEquals("5|65.00元", frg.tv_order_num.getText() + "|" + frg.tv_monery.getText());
        frg.b.setChecked(true);
        waitForText(frg.mMPageListView, "推广员甲|45.00|推广收益(元)：|");
        // rbtn_b switches to level 2, which must drop 推广员甲 and replace the totals with that
        // level's figures.
        frg.rbtn_b.setChecked(true);
        waitFor(() -> texts(frg.mMPageListView).contains("推广员丙") && !texts(frg.mMPageListView).contains("推广员甲"));
        assertEquals("1|8.00元", frg.tv_order_num.getText() + "|" + frg.tv_monery.getText());
    }

    @Test
    public void reportsSumTheLastSevenDaysAndShowADay() {
        // Three orders: a state-2 order today for 100.00, a state-1 order yesterday for 60.00, and
        // a state-2 order dated far outside the seven days, which must not be counted.
        MOrder placed = server.orders.place(F.UserId, "店", 2, "甲", "1", new MOrderGoods(null, "g", "", "推拿", "", "100.00", "1", 1));
        placed.time = today + " 10:00";
        MOrder unpaid = server.orders.place(F.UserId, "店", 1, "乙", "1", new MOrderGoods(null, "g", "", "推拿", "", "60.00", "1", 1));
        unpaid.time = yesterday + " 10:00";
        server.orders.place(F.UserId, "店", 2, "丙", "1", new MOrderGoods(null, "g", "", "推拿", "", "80.00", "1", 1)).time = "2020-01-01 10:00";
        // u1 visits twice today and u2 once yesterday, giving 3 visits by 2 distinct visitors.
        server.finance.visit(F.UserId, "u1", today + " 08:00");
        server.finance.visit(F.UserId, "u1", today + " 09:00");
        server.finance.visit(F.UserId, "u2", yesterday + " 09:00");
        // Payments of 70 today and 35 yesterday total 105.00.
        server.finance.pay(F.UserId, "甲", "70", "", today + " 10:00");
        server.finance.pay(F.UserId, "乙", "35", "", yesterday + " 10:00");

        FrgFxdsTongji report = open(FrgFxdsTongji.class, TitleAct.class, "type", "1");
        // Two orders fall in the window, and only the state-2 one counts as paid: 1 paid, 0
        // shipped, 1 paying customer, 1 / 2 = 50.00% conversion and 100.00 / 1 = 100.00 per
        // customer.
        waitFor(() -> "2".equals(report.mTextView_xiadan_num.getText().toString()));
        assertEquals("1|0|1|50.00%|100.00", String.join("|", report.mTextView_fukuan_num.getText(), report.mTextView_fahuo_num.getText(),
                report.mTextView_fukuanrenshu.getText(), report.mTextView_zhuanhualv.getText(), report.mTextView_kedanjia.getText()));
        GraphicalView chart = (GraphicalView) layout(report.mLinearLayout_content).getChildAt(0);
        layout(chart);
        long now = android.os.SystemClock.uptimeMillis();
        // A tap 48 px inside the chart's right edge opens a day dialog that must name today.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, chart.getWidth() - 48, chart.getHeight() / 2f, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, chart.getWidth() - 48, chart.getHeight() / 2f, 0));
        idle();
        Dialog day = dialog();
        assertTrue(day.isShowing());
        assertTrue(((TextView) day.findViewById(R.id.mTextView)).getText().toString().contains(today));

        report.mHeadlayout.tv_title.performClick();
        // The title opens a popup chooser; its second entry switches the report to traffic and its
        // third to income.
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        chooser.getContentView().findViewById(R.id.mTextView_2).performClick();
        waitFor(() -> "3".equals(report.mTextView_cishu_num.getText().toString()));
        assertEquals("2", report.mTextView_renshu_num.getText().toString());
        assertEquals("流量统计", report.mHeadlayout.tv_title.getText().toString());
        chooser.getContentView().findViewById(R.id.mTextView_3).performClick();
        waitFor(() -> "￥105.00".equals(report.mTextView_tianshouru.getText().toString()));
        // The best day is today's 70.00, and the average is 105.00 / 7 = 15.00, so it spans all
        // seven days, not only the days with income.
        assertEquals("￥70.00|￥15.00", report.mTextView_danrizuigao.getText() + "|" + report.mTextView_rijun.getText());
        // The withdrawal block must be visible on the income report.
        assertFalse(report.mLinearLayout_tixian.getVisibility() != View.VISIBLE);
    }
}
