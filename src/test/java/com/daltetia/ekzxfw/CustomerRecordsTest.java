/*
 * Checks the store-side lists that show records the server holds for the store: appointments by
 * tab with read marking and cancelling, goods reviews with two kinds of feedback, and the full
 * list of notices. Each test plants data directly in the server's maps under F.UserId, then opens
 * the screen and waits for rows to render, because the lists load asynchronously.
 */
package com.daltetia.ekzxfw;

import com.daltetia.common.proto.MGoodsComment;
import com.daltetia.common.proto.MNotify;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.common.proto.MStoreYuyue;
import com.daltetia.ekzxfw.frg.FrgExYudanDetail;
import com.daltetia.ekzxfw.frg.FrgFxGonggao;
import com.daltetia.ekzxfw.frg.FrgPingjiaFanKui;
import com.daltetia.ekzxfw.frg.FrgWodeYuyuedan;
import com.mdx.framework.activity.TitleAct;

import org.junit.Before;
import org.junit.Test;

import server.Goods;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** What customers and the platform leave for the store: appointments, reviews, feedback, notices. */
public class CustomerRecordsTest extends AppTest {

    @Before
    public void store() {
        // Each test starts with a newly registered, logged-in store, so records filed under
        // F.UserId belong to it.
        register("13500000031", "pw");
    }

    @Test
    public void appointmentsByTabAndOpeningOneMarksItRead() {
        // This appointment is kept as a local reference because the server updates this same
        // object, which lets the test watch its isRead field change.
        MStoreYuyue open = new MStoreYuyue("a1", "1001", 1, "张三", "靠窗", "2026-12-20 10:00", 0);
        server.notes.addAppointment(F.UserId, new MStoreYuyue("a2", "1002", 0, "李四", "无", "2026-12-01 09:00", 1));
        server.notes.addAppointment(F.UserId, open);
        FrgWodeYuyuedan list = open(FrgWodeYuyuedan.class, TitleAct.class);
        waitForText(list.mMPageListView, "订单号：1002");
        String rows = texts(list.mMPageListView);
        assertTrue(rows, rows.contains("订单号：1001|进行中|未读 |用户：张三|其他要求：靠窗|预约时间：2026-12-20 10:00|"));
        assertTrue(rows, rows.contains("订单号：1002|已过期|已读 |"));

        // The third tab must drop appointment 1001 but keep 1002, and the second tab then does the
        // reverse.
        list.mTextView_3.performClick();
        waitFor(() -> !texts(list.mMPageListView).contains("1001"));
        assertTrue(texts(list.mMPageListView).contains("订单号：1002"));
        list.mTextView_2.performClick();
        waitFor(() -> !texts(list.mMPageListView).contains("1002"));

        layout(list.mMPageListView).getChildAt(1).performClick();
        FrgExYudanDetail detail = follow(FrgExYudanDetail.class);
        assertEquals("进行中", detail.mTextView_state.getText().toString());
        assertEquals("预约时间   2026-12-20 10:00", detail.mTextView_time.getText().toString());
        assertEquals("靠窗", detail.mTextView_content.getText().toString());
        // Opening the detail must mark the appointment read on the server, and the list must then
        // show it as read.
        waitFor(() -> open.isRead == 1);
        waitForText(list.mMPageListView, "已读");

        // The header's right button cancels the appointment. After the toast, the detail closes
        // and the server keeps only the other appointment.
        detail.mHeadlayout.getmTextView_right().performClick();
        waitForToast("取消成功");
        assertTrue(detail.getActivity().isFinishing());
        waitFor(() -> !texts(list.mMPageListView).contains("1001"));
        assertEquals(1, server.notes.appointments.get(F.UserId).size());
    }

    @Test
    public void reviewsOfTheStoresGoodsAndBothKindsOfFeedback() {
        Goods.Item item = new Goods.Item();
        item.kind = 1;
        item.goods = new MScGoods();
        item.goods.id = "g1";
        item.goods.title = "洗澡";
        // The goods item is placed in the server's map directly, so the review row can show the
        // title of goods "g1".
        server.goods.items.computeIfAbsent(F.UserId, k -> new ArrayList<>()).add(item);
        server.goods.addComment("g1", new MGoodsComment("", "王五", "很干净", "2026-12-02", "5", "", null));
        // These two feedback entries are filed under kinds 2 and 3, and each must appear only
        // under its own tab.
        server.notes.addFeedback(F.UserId, 2, new MGoodsComment("", "赵六", "等太久", "2026-12-03", "", "", ""));
        server.notes.addFeedback(F.UserId, 3, new MGoodsComment("", "钱七", "多开分店", "2026-12-04", "", "", ""));

        FrgPingjiaFanKui page = open(FrgPingjiaFanKui.class, TitleAct.class);
        waitForText(page.mMPageListView, "王五|服务名称：洗澡|很干净|2026-12-02|");
        page.mTextView_2.performClick();
        waitForText(page.mMPageListView, "赵六|等太久|");
        assertFalse(texts(page.mMPageListView).contains("王五"));
        page.mTextView_3.performClick();
        waitForText(page.mMPageListView, "钱七|多开分店|");
        assertFalse(texts(page.mMPageListView).contains("赵六"));
    }

    @Test
    public void theNoticesAreListedWhole() {
        server.notes.addNotice(new MNotify("系统升级", "2026-12-01", "今晚维护"));
        // Adding i from 2 to 11 gives ten notices, eleven with the first. Waiting for the last one
        // checks that the list is not cut short.
        for (int i = 2; i <= 11; i++) {
            server.notes.addNotice(new MNotify("通知" + i, "2026-12-" + (10 + i), ""));
        }
        FrgFxGonggao notices = open(FrgFxGonggao.class, TitleAct.class);
        waitForText(notices.mMPageListView, "通知11|");
        assertTrue(texts(notices.mMPageListView).contains("系统升级|2026-12-01|今晚维护|"));
    }
}
