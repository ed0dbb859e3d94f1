/*
 * Adds a technician through every picker and editor screen, checking that each missing field is
 * refused in turn. It then confirms what the server stored, the under-review state for a repeated
 * phone, the profile page, an edit after approval, and a bulk delete. Its helpers answer text
 * dialogs, pick list rows and fill the shared text editor, and each waits for the asynchronous
 * replies from the local server.
 */
package com.daltetia.ekzxfw;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.daltetia.ekzxfw.act.ActWmChooseAddress;
import com.daltetia.ekzxfw.frg.FrgAddZizhiImg;
import com.daltetia.ekzxfw.frg.FrgCityChoose;
import com.daltetia.ekzxfw.frg.FrgDoctorList;
import com.daltetia.ekzxfw.frg.FrgEditDoctor;
import com.daltetia.ekzxfw.frg.FrgKeiShiChoose;
import com.daltetia.ekzxfw.frg.FrgYishengZhuye;
import com.daltetia.ekzxfw.frg.FrgZhiWeiChoose;
import com.daltetia.erkang.proto.MDoctorInfo;
import com.framewidget.frg.FrgPubBianJi;
import com.framewidget.frg.FrgSexChoose;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DoctorTest extends AppTest {

    /**
     * Returns the server's technician list for the logged-in store.
     */
    private List<MDoctorInfo> doctors() {
        return server.staff.doctors.get(F.UserId);
    }

    /**
     * Types into the first EditText of the latest AlertDialog and presses its positive button. It
     * then runs the main looper so the screen applies the answer before the next step.
     */
    private void answerText(String text) {
        AlertDialog alert = dialog();
        find(alert.getWindow().getDecorView()).setText(text);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the views depth first and returns the first EditText found, or null if there is
     * none.
     */
    private EditText find(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void choose(ListView list, int position) {
        // The picker loads its rows asynchronously, so the test waits for an adapter. It then lays
        // the list out so the child at the given position exists to be clicked.
        waitFor(() -> list.getAdapter() != null);
        list.performItemClick(layout(list).getChildAt(position), position, 0);
    }

    private void edit(String text) {
        FrgPubBianJi editor = follow(FrgPubBianJi.class);
        editor.text.setText(text);
        editor.save.performClick();
    }

    private void submitRefused(FrgEditDoctor edit, String toast) {
        // tapAgain waits more than half a second, because the commit listener ignores a tap that
        // follows the one before too closely.
        tapAgain(edit.findViewById(R.id.tv_commit));
        waitForToast(toast);
    }

    @Test
    public void addATechnicianThroughEveryPickerThenEditViewAndDelete() throws Exception {
        register("13500000001", "pw");
        FrgDoctorList list = open(FrgDoctorList.class, TitleAct.class);
        list.tv_add.performClick();
        FrgEditDoctor edit = follow(FrgEditDoctor.class);
        assertEquals("新增技师", edit.mHeadlayout.tv_title.getText().toString());
        // Each refusal names the first field still missing, which fixes the order: phone, name,
        // photo, sex, job, city, hospital, department, location, then introduction.
        submitRefused(edit, "请输入电话");
        edit.findViewById(R.id.rl_phone).performClick();
        answerText("13511112222");
        submitRefused(edit, "请输入姓名");
        edit.findViewById(R.id.rl_name).performClick();
        answerText("李技师");
        submitRefused(edit, "请选择头像");
        edit.findViewById(R.id.rl_head).performClick();
        pickPhoto(edit.getActivity());
        submitRefused(edit, "请选择性别");
        edit.findViewById(R.id.rl_sex).performClick();
        follow(FrgSexChoose.class).male.performClick();
        submitRefused(edit, "请选择职位");
        edit.findViewById(R.id.rl_job).performClick();
        // The rows chosen here (2, then 1, then 0) must line up with the position, areaName and
        // cateName values asserted after the submit.
        choose(follow(FrgZhiWeiChoose.class).lv_choose, 2);
        submitRefused(edit, "请选择所在城市");
        edit.findViewById(R.id.rl_city).performClick();
        choose(follow(FrgCityChoose.class).lv_choose, 1);
        submitRefused(edit, "请选择所属医院");
        edit.findViewById(R.id.rl_hospital).performClick();
        edit("市第一医院");
        submitRefused(edit, "请选择所属科室");
        edit.findViewById(R.id.rl_type).performClick();
        choose(follow(FrgKeiShiChoose.class).lv_choose, 0);
        submitRefused(edit, "请选择所在位置");
        edit.findViewById(R.id.rl_address).performClick();
        Intent where = nextStarted();
        // The location screen is an activity of its own, not a fragment host, so the intent it was
        // started with is launched directly instead of through follow.
        ActWmChooseAddress address = Robolectric.buildActivity(ActWmChooseAddress.class, where).setup().get();
        address.et_address.setText("人民路1号");
        address.et_lat.setText("31.23");
        address.et_lng.setText("121.47");
        address.tv_commit.performClick();
        submitRefused(edit, "请输入简介");
        edit.findViewById(R.id.ll_remark).performClick();
        edit("擅长推拿");
        edit.findViewById(R.id.ll_zizhi).performClick();
        FrgAddZizhiImg images = follow(FrgAddZizhiImg.class);
        images.ll_photos.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        pickPhoto(images.getActivity());
        images.mHeadlayout.getmTextView_right().performClick();
        waitForToast("上传成功");

        tapAgain(edit.findViewById(R.id.tv_commit));
        waitForToast("提交成功");
        MDoctorInfo added = doctors().get(0);
        // The stored fields are joined in this order, and the last one is the sex value that
        // choosing male produces.
        assertEquals("13511112222|李技师|高级技师|上海市|市第一医院|推拿科|人民路1号|31.23|121.47|擅长推拿|1",
                String.join("|", added.phone, added.name, added.position, added.areaName, added.hospital, added.cateName,
                        added.address, added.lat, added.lng, added.goodAt, String.valueOf(added.sex)));
        // Both uploaded images are stored as digits only, not as file paths.
        assertTrue(added.img.matches("\\d+"));
        assertTrue(added.imgs.matches("\\d+"));
        waitForText(list.rv, "李技师|高级技师|市第一医院|擅长：擅长推拿|");

        list.tv_add.performClick();
        FrgEditDoctor again = follow(FrgEditDoctor.class);
        // Typing a phone that is already registered loads that technician and disables commit
        // while review is pending. The screen is then closed without submitting.
        again.findViewById(R.id.rl_phone).performClick();
        answerText("13511112222");
        waitFor(() -> "李技师".equals(again.tv_name.getText().toString()));
        assertEquals("资质审核中", again.tv_commit.getText().toString());
        assertTrue(!again.tv_commit.isEnabled());
        again.getActivity().finish();

        layout(list.rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        FrgYishengZhuye profile = follow(FrgYishengZhuye.class);
        assertTrue(texts(profile.getView()).contains("李技师|职位|高级技师|医院|市第一医院|科室|推拿科|简介|擅长推拿|"));

        server.staff.approve(F.UserId, added.id);
        // reload() replaces the adapter, so a change of adapter object is the sign that fresh data
        // has arrived.
        Object before = list.rv.getAdapter();
        list.rv.reload();
        waitFor(() -> list.rv.getAdapter() != before);
        // The header's right button switches the list into edit mode, which shows the per-row edit
        // icons.
        list.mHeadlayout.getmTextView_right().performClick();
        waitFor(() -> layout(list.rv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit).getVisibility() == View.VISIBLE);
        layout(list.rv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit).performClick();
        FrgEditDoctor change = follow(FrgEditDoctor.class);
        assertEquals("修改技师", change.mHeadlayout.tv_title.getText().toString());
        change.findViewById(R.id.rl_name).performClick();
        answerText("李师傅");
        // Clearing toasts first keeps the earlier "提交成功" from satisfying the wait below.
        ShadowToast.reset();
        change.tv_commit.performClick();
        waitForToast("提交成功");
        assertEquals("李师傅", doctors().get(0).name);
        // The list still holds one entry, so saving changed the existing technician instead of
        // adding a new one.
        assertEquals(1, doctors().size());

        waitForText(list.rv, "李师傅");
        list.mHeadlayout.getmTextView_right().performClick();
        list.mHeadlayout.getmTextView_right().performClick();
        list.cb_all.setChecked(true);
        list.tv_del.performClick();
        waitForToast("删除成功");
        assertTrue(doctors().isEmpty());
        waitFor(() -> list.rv.getAdapter().getItemCount() == 0);
        // Once the list is empty, the edit bar is hidden.
        assertEquals(View.GONE, list.rl_edit.getVisibility());
    }
}
