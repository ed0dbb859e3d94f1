/*
 * Drives the VIP consumption record screen against the test server. It seeds three records, then
 * checks that type "1" records list on the first tab and type "2" on the second. It then narrows
 * both lists first by a name keyword and then by a start/end range picked through the date
 * dialogs, clearing each filter before the next.
 */
package com.daltetia.ekzxfw;

import android.widget.DatePicker;

import com.daltetia.common.proto.MVipCardConsumption;
import com.daltetia.ekzxfw.dialog.DateScanDialog;
import com.daltetia.ekzxfw.dialog.DateSelectDialog;
import com.daltetia.ekzxfw.frg.FrgVipMoneyRecordList;
import com.daltetia.ekzxfw.frg.FrgVipNumRecordList;
import com.daltetia.ekzxfw.frg.FrgVipRecord;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class VipRecordTest extends AppTest {

    /**
     * Seeds one record for F.UserId at 10:00 on the given day, with the phone built from the card
     * number, so card 1001 gives 13800001001.
     */
    private void consumption(String type, String card, String name, String day, String totle) {
        server.cards.addConsumption(F.UserId, type, new MVipCardConsumption(card, day + " 10:00", name, "1380000" + card,
                "推拿", "王师傅", "007", "", totle));
    }

    private void pickDate(android.widget.TextView field, int year, int month, int day) {
        field.performClick();
        DateSelectDialog picker = dialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(year, month - 1, day);
        picker.tv_commit.performClick();
    }

    @Test
    public void bothTabsListRecordsNarrowedByKeywordAndDates() throws InterruptedException {
        register("13900000005", "pw");
        consumption("1", "1001", "张三", "2026-12-01", "58.5");
        consumption("1", "1002", "李四", "2026-12-10", "120");
        consumption("2", "2001", "王五", "2026-12-05", "3");
        FrgVipRecord frg = open(FrgVipRecord.class, TitleAct.class);
        // Records of type "1" land in the first child fragment (money) and type "2" in the second
        // (count), which the tab switch below selects.
        FrgVipMoneyRecordList money = (FrgVipMoneyRecordList) frg.getChildFragmentManager().getFragments().get(0);
        waitForText(money.rv, "1002|2026-12-10 10:00|李四|");
        assertTrue(texts(money.rv).contains("张三"));
        frg.rg_top_tab.check(frg.rg_top_tab.getChildAt(1).getId());
        assertEquals(1, frg.mViewPager.getCurrentItem());
        FrgVipNumRecordList num = (FrgVipNumRecordList) frg.getChildFragmentManager().getFragments().get(1);
        waitForText(num.rv, "2001|2026-12-05 10:00|王五|");
        assertTrue(texts(num.rv).contains("|3|"));

        // Keyword 张 matches only 张三, so the money list drops 李四 and the count list drops 王五.
        frg.et_keyword.setText("张");
        frg.tv_search.performClick();
        waitFor(() -> !texts(money.rv).contains("李四"));
        assertTrue(texts(money.rv).contains("张三"));
        waitFor(() -> !texts(num.rv).contains("王五"));

        frg.et_keyword.setText("");
        Thread.sleep(510);
        frg.tv_search.performClick();
        frg.mHeadlayout.getmTextView_right().performClick();
        DateScanDialog scan = dialog();
        scan.tv_commit.performClick();
        // Commit is refused until both ends are set: with no start it shows the start toast, and
        // once a start is picked it shows the end toast.
        assertToast("请选择开始时间");
        pickDate(scan.tv_start, 2026, 12, 5);
        assertEquals("2026-12-05", scan.tv_start.getText().toString());
        scan.tv_commit.performClick();
        assertToast("请选择结束时间");
        pickDate(scan.tv_end, 2026, 12, 31);
        scan.tv_commit.performClick();
        // The range 12-05 to 12-31 keeps 李四 (12-10) and 王五 (12-05, so the start day is included)
        // but drops 张三 (12-01).
        waitFor(() -> texts(money.rv).contains("李四") && !texts(money.rv).contains("张三"));
        waitForText(num.rv, "王五");

        frg.mHeadlayout.getmTextView_right().performClick();
        // Cancelling the reopened dialog lifts the date range, so 张三 from 12-01 lists again.
        scan.cancel();
        waitForText(money.rv, "张三");
        assertFalse(scan.isShowing());
    }
}
