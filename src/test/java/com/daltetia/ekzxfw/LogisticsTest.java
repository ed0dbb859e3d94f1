/*
 * Covers the store's delivery settings against the test server: express options are added, made
 * default, edited and deleted on FrgWuliuSetting, and the service-time screen's switch, hour limit
 * and time periods are changed and read back. Each step goes through the screen's views, then
 * waits for the list or the server data to change, so the server lists are the shared state the
 * asserts read.
 */
package com.daltetia.ekzxfw;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.daltetia.common.proto.MStoreExpress;
import com.daltetia.common.proto.MStoreTimePeriod;
import com.daltetia.ekzxfw.frg.FrgAddKuaidi;
import com.daltetia.ekzxfw.frg.FrgServiceTime;
import com.daltetia.ekzxfw.frg.FrgWuliuSetting;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LogisticsTest extends AppTest {

    /**
     * The server's express list stored under F.UserId, read directly to check what the screen
     * saved.
     */
    private List<MStoreExpress> express() {
        return server.logistics.express.get(F.UserId);
    }

    /**
     * Position counts option rows only; the list's header views are added so position 0 is the
     * first option row.
     */
    private View row(ListView list, int position) {
        return layout(list).getChildAt(position + list.getHeaderViewsCount());
    }

    /**
     * Fills the add form and submits it, then waits until the form's activity finishes before
     * checking the success toast, so the list screen is in front again for the next step.
     */
    private void addExpress(FrgWuliuSetting list, String name, String price, String full, boolean isDefault) {
        tap(list, R.id.btn_add);
        FrgAddKuaidi add = follow(FrgAddKuaidi.class);
        type(add, R.id.et_kuaidi, name);
        type(add, R.id.et_price, price);
        type(add, R.id.et_baoyou, full);
        add.cb_moren.setChecked(isDefault);
        tap(add, R.id.btn_add);
        waitFor(() -> add.getActivity().isFinishing());
        assertToast("添加物流成功");
    }

    @Test
    public void addEditAndDeleteExpressOptions() {
        register("13900000003", "pw");
        FrgWuliuSetting frg = open(FrgWuliuSetting.class, TitleAct.class);
        tap(frg, R.id.btn_add);
        FrgAddKuaidi add = follow(FrgAddKuaidi.class);
        // Blank form checks come in order: the name first, then, with a name typed, the price.
        tap(add, R.id.btn_add);
        assertToast("请输入快递名称");
        type(add, R.id.et_kuaidi, "顺丰速运");
        tap(add, R.id.btn_add);
        assertToast("请输入快递价格");
        // The half-filled form is closed so the next add follows a fresh FrgAddKuaidi.
        add.getActivity().finish();

        addExpress(frg, "顺丰速运", "12", "99", true);
        // A row reads name, default tag, fee and threshold; a fee of 12 with 99 filled in shows as
        // free shipping from 99.
        waitForText(frg.mMPageListView, "顺丰速运|默认|运费12元|(满99包邮)|");
        // The fee label depends on the numbers: a fee of 0 with no threshold shows plain free
        // shipping, while further down a fee of 15 with the threshold cleared shows that there is
        // no threshold.
        addExpress(frg, "同城配送", "0", "", true);
        waitForText(frg.mMPageListView, "同城配送|默认|运费0元|(包邮)|");
        // Adding a second default clears the flag on the first option, both on the server and in
        // its row, which loses its default tag; the first added option stays first.
        assertEquals(0, (int) express().get(0).isDefault);
        assertTrue(texts(frg.mMPageListView).startsWith("顺丰速运|运费12元|(满99包邮)|"));

        // Tapping a row opens the same add form filled with that option's values.
        row(frg.mMPageListView, 0).performClick();
        FrgAddKuaidi edit = follow(FrgAddKuaidi.class);
        assertEquals("12", edit.et_price.getText().toString());
        type(edit, R.id.et_price, "15");
        type(edit, R.id.et_baoyou, "");
        tap(edit, R.id.btn_add);
        waitForToast("物流信息修改成功");
        waitForText(frg.mMPageListView, "顺丰速运|运费15元|(无满包邮)|");

        // A long press is handled and asks for confirmation; its positive button deletes the
        // second row.
        assertTrue(row(frg.mMPageListView, 1).performLongClick());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !texts(frg.mMPageListView).contains("同城配送"));
        assertEquals(1, express().size());
        // The long press and the delete started no screen, so nothing is left queued.
        Intent next = nextStarted();
        assertNull(next);
    }

    /**
     * Opens the picker of a time field, sets the time on the latest TimePickerDialog and confirms
     * it.
     */
    private void pickTime(View field, int hour, int minute) {
        field.performClick();
        TimePickerDialog picker = dialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void addEditAndDeleteDeliveryPeriods() {
        register("13900000004", "pw");
        FrgServiceTime frg = open(FrgServiceTime.class, TitleAct.class);
        // The adapter appears once the first load has come back, so the switch below acts on
        // loaded data.
        waitFor(() -> frg.lv_time.getAdapter() != null);
        // Checking the switch shows the settings block at once and sends flag 1 to the server.
        frg.cb_time.performClick();
        assertEquals(View.VISIBLE, frg.lin_set.getVisibility());
        waitFor(() -> server.logistics.times.get(F.UserId).flag == 1);
        frg.et_time.setText("3");
        // The hour limit is saved by the keyboard's done action, not by a button.
        frg.et_time.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> server.logistics.times.get(F.UserId).limitHour == 3);
        // A second instance of the screen reads the saved state, switch on and 3 hours; unchecking
        // it there hides the block and stores flag 0.
        FrgServiceTime again = open(FrgServiceTime.class, TitleAct.class);
        waitFor(() -> again.cb_time.isChecked());
        assertEquals("3", again.et_time.getText().toString());
        again.cb_time.performClick();
        assertEquals(View.GONE, again.lin_set.getVisibility());
        waitFor(() -> server.logistics.times.get(F.UserId).flag == 0);

        // Periods are added on the first instance again; the dialog refuses to confirm, and even
        // to pick an end, until a start time is chosen.
        tap(frg, R.id.clkrel_addtime);
        Dialog set = dialog();
        TextView start = (TextView) set.findViewById(R.id.tv_start_time);
        TextView end = (TextView) set.findViewById(R.id.tv_end_time);
        set.findViewById(R.id.tv_queding).performClick();
        assertToast("请选择开始时间");
        end.performClick();
        assertToast("请选择开始时间");
        pickTime(start, 9, 5);
        // Times are shown without zero padding, so 9:05 reads 9:5.
        assertEquals("9:5", start.getText().toString());
        set.findViewById(R.id.tv_queding).performClick();
        assertToast("请选择结束时间");
        // An end equal to the start is rejected, and a start after the chosen end of 18:30 is
        // rejected too, keeping the earlier 9:5.
        pickTime(end, 9, 5);
        assertToast("您选择的结束时间小于或等于开始时间");
        pickTime(end, 18, 30);
        pickTime(start, 19, 0);
        assertToast("您选择的开始时间大于或等于结束时间");
        assertEquals("9:5", start.getText().toString());
        set.findViewById(R.id.tv_queding).performClick();
        waitForText(frg.lv_time, "9:5-18:30|");
        // The saved period on the server ends at 18:30.
        MStoreTimePeriod period = server.logistics.times.get(F.UserId).period.get(0);
        assertEquals("18:30", period.endTime);

        // Tapping a period's time opens the edit dialog filled with its times.
        layout(frg.lv_time).getChildAt(0).findViewById(R.id.tv_time).performClick();
        Dialog edit = dialog();
        TextView editStart = (TextView) edit.findViewById(R.id.tv_start_time);
        assertEquals("9:5", editStart.getText().toString());
        TextView editEnd = (TextView) edit.findViewById(R.id.tv_end_time);
        // A 19:00 start is refused while the dialog still shows the 18:30 end.
        pickTime(editStart, 19, 0);
        assertToast("您选择的开始时间大于或等于结束时间");
        // each pick is checked against the other time the dialog shows, not the stored one
        pickTime(editEnd, 20, 0);
        pickTime(editStart, 19, 0);
        assertEquals("19:0", editStart.getText().toString());
        // Moving the start to 8:00 before the end to 8:30 keeps each pick valid against the other.
        pickTime(editStart, 8, 0);
        pickTime(editEnd, 8, 30);
        assertEquals("8:30", editEnd.getText().toString());
        edit.findViewById(R.id.tv_queding).performClick();
        waitForText(frg.lv_time, "8:0-8:30|");

        // The delete icon asks for confirmation; its positive button removes the period from the
        // list and from the server.
        layout(frg.lv_time).getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> frg.lv_time.getAdapter().getCount() == 0);
        assertTrue(server.logistics.times.get(F.UserId).period.isEmpty());
    }
}
