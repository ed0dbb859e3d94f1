/*
 * Places three orders on the test server before each test and drives the order list and detail
 * screens against them. The order objects returned by the server are kept, so the asserts read the
 * state, shipping and price changes the screens cause straight from them. Tab pages are picked
 * through the radio group, and detail screens are reached by clicking an order row.
 */
package com.daltetia.ekzxfw;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltetia.common.proto.MOrder;
import com.daltetia.common.proto.MOrderGoods;
import com.daltetia.ekzxfw.frg.FrgDingdanDetail;
import com.daltetia.ekzxfw.frg.FrgFxdsDingdan;
import com.daltetia.ekzxfw.frg.FrgWuliuChoose;
import com.mdx.framework.activity.NoTitleAct;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderTest extends AppTest {
    private FrgFxdsDingdan frg;
    private MOrder unpaid;
    private MOrder paid;
    private MOrder refunding;

    @Before
    public void ordersInThreeStates() {
        register("13100000001", "pw");
        // States 1, 2 and 6 put one order on each tab the tests use: the first tab, the shipping
        // tab and tab 5.
        unpaid = place(1, "张先生", "足疗", "98.00", "1");
        paid = place(2, "李女士", "推拿", "120.00", "2");
        refunding = place(6, "王女士", "艾灸", "60.00", "1");
        frg = open(FrgFxdsDingdan.class, NoTitleAct.class);
    }

    /**
     * Every order uses the same store name and buyer phone 13900000000, which the detail screen is
     * waited on, and one goods line of the given name, price and count.
     */
    private MOrder place(int state, String buyer, String goods, String price, String num) {
        return server.orders.place(F.UserId, "康宝推拿", state, buyer, "13900000000",
                new MOrderGoods(null, "g1", "", goods, "60分钟", price, num, 1));
    }

    /**
     * The tab index picks both the radio button checked and the page whose list is returned, so
     * radio children and pages must stay in the same order.
     */
    private View page(int tab) {
        frg.rg_state.check(frg.rg_state.getChildAt(tab).getId());
        return frg.pages[tab].mMPageListView;
    }

    /**
     * Waits for more than one item before clicking the laid-out child at index 1, then for the
     * buyer phone so the detail has loaded.
     */
    private FrgDingdanDetail detail(int tab) {
        View list = page(tab);
        waitFor(() -> ((android.widget.ListView) list).getAdapter() != null && ((android.widget.ListView) list).getAdapter().getCount() > 1);
        ((android.view.ViewGroup) layout(list)).getChildAt(1).performClick();
        FrgDingdanDetail detail = follow(FrgDingdanDetail.class);
        waitForText(detail.getView(), "13900000000");
        return detail;
    }

    @Test
    public void ordersAreListedByStateAndShippedWithACompanyAndNumber() {
        waitForText(page(0), "康宝推拿|待付款|足疗|60分钟|￥98.00|X1|共1件商品 |");
        View shipping = page(1);
        waitForText(shipping, "推拿");
        assertTrue(texts(shipping).contains("发货"));
        ((android.view.ViewGroup) layout(shipping)).getChildAt(1).findViewById(R.id.clk_mImageButton_fahuo).performClick();
        Dialog ship = dialog();
        // The ship dialog checks the company before the tracking number.
        ship.findViewById(R.id.clk_mTextView_sure).performClick();
        assertToast("请选择物流");
        ship.findViewById(R.id.mLinearLayout_wuliu).performClick();
        FrgWuliuChoose companies = follow(FrgWuliuChoose.class);
        waitFor(() -> companies.mMPageListView.getListAdapter() != null);
        // Choosing a company closes the chooser and writes its name back into the still open
        // dialog.
        layout(companies.mMPageListView).getChildAt(1).performClick();
        assertTrue(companies.getActivity().isFinishing());
        assertEquals("顺丰速运", ((TextView) ship.findViewById(R.id.mTextView_wuliu)).getText().toString());
        ship.findViewById(R.id.clk_mTextView_sure).performClick();
        assertToast("请填写物流单号");
        ((EditText) ship.findViewById(R.id.mTextView_danhao)).setText("SF1234567");
        ship.findViewById(R.id.clk_mTextView_sure).performClick();
        // A valid ship closes the dialog and moves the order to state 3 with company and number
        // stored.
        waitFor(() -> !ship.isShowing());
        assertEquals(3, (int) paid.state);
        assertEquals("顺丰速运|SF1234567", paid.press.name + "|" + paid.press.code);
        // The shipped order leaves the shipping tab and shows on tab 2.
        waitFor(() -> !texts(shipping).contains("推拿"));
        waitForText(page(2), "推拿");
    }

    @Test
    public void detailAnswersRefundsAndRefusesWhatTheStateForbids() {
        FrgDingdanDetail detail = detail(5);
        assertTrue(texts(detail.getView()).contains("王女士|13900000000|"));
        assertTrue(texts(detail.getView()).contains("退款中"));
        // Agreeing to the refund closes the detail screen and sets state 7.
        detail.findViewById(R.id.clk_mImageButton_tongyi).performClick();
        waitFor(() -> detail.getActivity().isFinishing());
        assertEquals(7, (int) refunding.state);

        FrgDingdanDetail unpaidDetail = detail(0);
        // Refusing on an unpaid order is turned down with a toast and leaves state 1.
        unpaidDetail.findViewById(R.id.clk_mImageButton_jujue).performClick();
        waitForToast("订单当前状态不能这样操作");
        assertEquals(1, (int) unpaid.state);
    }

    @Test
    public void aLinePriceOfAnUnpaidOrderIsChanged() {
        // The price button sits in the first goods line of the detail's content block.
        FrgDingdanDetail detail = detail(0);
        ((android.view.ViewGroup) detail.findViewById(R.id.mLinearLayout_content)).getChildAt(0).findViewById(R.id.mImageButton_xiugai).performClick();
        Dialog price = dialog();
        price.findViewById(R.id.clk_mTextView_sure).performClick();
        assertToast("请输入修改价格");
        ((EditText) price.findViewById(R.id.mTextView_jiage)).setText("0");
        price.findViewById(R.id.clk_mTextView_sure).performClick();
        assertToast("价格不得小于0.01");
        ((EditText) price.findViewById(R.id.mTextView_jiage)).setText("88.456");
        price.findViewById(R.id.clk_mTextView_sure).performClick();
        waitFor(() -> "88.46".equals(unpaid.detail.get(0).oldPrice));
        assertEquals("88.46", unpaid.price);
        waitForText(detail.getView(), "￥88.46");
    }
}
