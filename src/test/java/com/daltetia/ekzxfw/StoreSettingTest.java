/*
 * Robolectric tests that drive the store settings screen as a user would, through its rows,
 * sub-screens and dialogs, and then check both the screen and the store record held by the test
 * server. Before each test, openSettings registers a merchant account and opens FrgStoreSetting.
 * store() reads that account's record back, so the assertions see what was actually saved. The
 * helpers answer, dialogRow and categoryDialog fill the most recently shown dialog and press its
 * confirm control, and find searches a view tree for a text. Saved values are awaited with waitFor
 * rather than asserted at once.
 */
package com.daltetia.ekzxfw;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltetia.common.proto.MStoreInfo;
import com.daltetia.ekzxfw.frg.FrgAddress;
import com.daltetia.ekzxfw.frg.FrgChooseStoreCate2;
import com.daltetia.ekzxfw.frg.FrgFxChooseCity;
import com.daltetia.ekzxfw.frg.FrgGuige;
import com.daltetia.ekzxfw.frg.FrgStoreSetting;
import com.daltetia.ekzxfw.frg.FrgZizhitupian;
import com.daltetia.ekzxfw.frg.Frgjianjie;
import com.daltetia.ekzxfw.olditem.ChooseCate;
import com.daltetia.fx.proto.MCate;
import com.framewidget.view.MGridPhotoChoose;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.dialog.DataSelectDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreSettingTest extends AppTest {
    /**
     * The settings fragment, opened afresh before each test and used by every test and helper.
     */
    private FrgStoreSetting frg;

    @Before
    public void openSettings() {
        register("13300000001", "pw");
        frg = open(FrgStoreSetting.class, TitleAct.class);
        // Waits until the name row shows the registered mobile number, so the store has loaded
        // before any test taps a row.
        waitFor(() -> "13300000001".equals(frg.tv_name.getText().toString()));
    }

    /**
     * The record is looked up anew on each call, so a lambda passed to waitFor sees the latest
     * state rather than a copy taken earlier.
     */
    private MStoreInfo store() {
        return server.accounts.byMobile.get("13300000001").store;
    }

    /** Types into the dialog a row opened, and confirms. */
    private void answer(String text) {
        // dialogRow sends both the empty attempt and the real value through here, so the same
        // dialog must still be showing after a refused value.
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(text);
        dialog.findViewById(R.id.tv_yes).performClick();
    }

    /** Opens a row's dialog, refuses an empty value with the toast, then saves the value. */
    private void dialogRow(int row, String toast, String value) {
        frg.findViewById(row).performClick();
        // An empty answer must be refused with the given toast and leave the dialog open for the
        // second answer.
        answer("");
        assertToast(toast);
        answer(value);
        // A valid value must close the dialog; one that is still showing means the save was
        // refused.
        assertFalse(((Dialog) dialog()).isShowing());
    }

    @Test
    public void logoNameHoursPhoneAndOpeningAreSaved() throws Exception {
        // The test waits until the stored logo consists only of digits, which is how it tells that
        // the picked photo has been saved.
        frg.findViewById(R.id.clkrel_logo).performClick();
        pickPhoto(frg.getActivity());
        waitFor(() -> store().logo.matches("\\d+"));

        dialogRow(R.id.clkrel_name, "请输入店名", "康宝推拿");
        dialogRow(R.id.clkrel_time, "请输入营业时间", "9:00-21:00");
        // "139" is refused as a contact. The padded number is accepted, and the awaited value has
        // no spaces, so the phone is stored trimmed.
        frg.findViewById(R.id.clkrel_lianxifangshi).performClick();
        answer("139");
        assertToast("请输入合法的联系方式");
        answer(" 13912345678 ");
        waitFor(() -> "13912345678".equals(store().phone));
        // Name and hours are asserted only after waiting on the phone, the last of the three rows
        // saved.
        assertEquals("康宝推拿", store().name);
        assertEquals("9:00-21:00", store().openTime);
        assertEquals("康宝推拿", frg.tv_name.getText().toString());

        // Unchecking the toggle must store isClose 1 and checking it must store 0, so a checked
        // toggle means the store is open.
        frg.mToggleButton.setChecked(false);
        waitFor(() -> store().isClose == 1);
        frg.mToggleButton.setChecked(true);
        waitFor(() -> store().isClose == 0);
    }

    @Test
    public void introductionsAddressAndCity() {
        // The three intro rows all open Frgjianjie, and pass i saves a text ending in i. Row 0
        // therefore maps to remark, row 1 to myRemark and row 2 to jyRemark, as the joined
        // assertion checks.
        int[] rows = {R.id.clkrel_jianjie, R.id.clkrel_my_jianjie, R.id.clkrel_qz_jianjie};
        for (int i = 0; i < rows.length; i++) {
            frg.findViewById(rows[i]).performClick();
            Frgjianjie intro = follow(Frgjianjie.class);
            // Saving with empty content is refused with a toast. After typing, the same save
            // button closes the screen.
            intro.mHeadlayout.getmTextView_right().performClick();
            assertToast("请输入特色信息");
            type(intro, R.id.et_content, "介绍" + i);
            intro.mHeadlayout.getmTextView_right().performClick();
            waitFor(() -> intro.getActivity().isFinishing());
        }
        assertEquals("介绍0|介绍1|介绍2", store().remark + "|" + store().myRemark + "|" + store().jyRemark);
        // The settings screen shows the text saved last, the one for i = 2.
        waitForText(frg.getView(), "介绍2");

        frg.findViewById(R.id.clkrel_address).performClick();
        FrgAddress address = follow(FrgAddress.class);
        // Saving before a region is chosen is refused.
        address.mHeadlayout.getmTextView_right().performClick();
        assertToast("请选择省、市、区");
        address.tv_address.performClick();
        DataSelectDialog regions = dialog();
        // Positions 2, 1 and 1 are picked in the region dialog's three cascading lists. With the
        // server's region data, they give the text asserted next.
        regions.first.performItemClick(null, 2, 2);
        regions.second.performItemClick(null, 1, 1);
        regions.third.performItemClick(null, 1, 1);
        regions.ok.performClick();
        assertEquals("广东省深圳市南山区", address.tv_address.getText().toString());
        address.et_address.setText("科技园1号");
        address.mHeadlayout.getmTextView_right().performClick();
        // The stored address joins the region text and the street text with no separator.
        waitFor(() -> "广东省深圳市南山区科技园1号".equals(store().address));
        waitForText(frg.tv_address, "科技园1号");

        frg.findViewById(R.id.clkrel_city).performClick();
        FrgFxChooseCity city = follow(FrgFxChooseCity.class);
        // Waiting for a known city makes sure rows exist before texts reads them.
        waitForText(city.mMPageListView, "杭州市");
        String all = texts(city.mMPageListView);
        // Header H must come before the city and header B before C, so the sections are sorted by
        // letter with each city under its header.
        assertTrue(all, all.indexOf("|H|") < all.indexOf("杭州市") && all.indexOf("|B|") < all.indexOf("|C|"));
        // A one-character query filters the search list to exactly one match. The query is cleared
        // before the main list is tapped.
        city.et_search.setText("杭");
        assertEquals(1, city.lv_sousuo.getAdapter().getCount());
        city.et_search.setText("");
        // find returns the city's TextView, and the tap goes to its parent, the row.
        View hangzhou = find(layout(city.mMPageListView), "杭州市");
        ((View) hangzhou.getParent()).performClick();
        // Choosing a city closes the chooser at once and updates the row, the stored area code and
        // name, and F's city.
        assertTrue(city.getActivity().isFinishing());
        assertEquals("杭州市", frg.tv_city.getText().toString());
        waitFor(() -> "330100".equals(store().areaCode));
        assertEquals("杭州市", store().areaName);
        assertEquals("杭州市", F.getCity());
    }

    /**
     * Searches depth first and returns the first TextView whose text equals the given text
     * exactly, checking each view before its children. It returns null when nothing matches. For a
     * view that is not a ViewGroup, the loop ends before it starts.
     */
    private View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private List<MCate> categories(int kind) {
        // Categories are keyed by user id and kind; for example, kind 1 for user u is looked up as
        // "u/1".
        return server.goods.categories.get(F.UserId + "/" + kind);
    }

    /**
     * Opens a category dialog through the given view, fills the name and sort fields, and
     * confirms. A refused entry leaves the dialog showing so it can be corrected in place.
     */
    private void categoryDialog(View open, String name, String sort) {
        open.performClick();
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.mEditText_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.mEditText_paixu)).setText(sort);
        dialog.findViewById(R.id.mTextView_sure).performClick();
    }

    @Test
    public void storeCategoriesAreAddedEditedChosenAndDeleted() {
        frg.findViewById(R.id.clkrel_dianpu_fenlei).performClick();
        FrgChooseStoreCate2 cates = follow(FrgChooseStoreCate2.class);
        // An empty name is refused first. The same dialog is then given a name with the sort
        // cleared, to reach the second refusal, and finally a sort of 2.
        categoryDialog(cates.mTextView_tijiao, "", "1");
        assertToast("请输入名称");
        ((EditText) ((Dialog) dialog()).findViewById(R.id.mEditText_name)).setText("推拿");
        ((EditText) ((Dialog) dialog()).findViewById(R.id.mEditText_paixu)).setText("");
        ((Dialog) dialog()).findViewById(R.id.mTextView_sure).performClick();
        assertToast("请输入排序");
        ((EditText) ((Dialog) dialog()).findViewById(R.id.mEditText_paixu)).setText("2");
        ((Dialog) dialog()).findViewById(R.id.mTextView_sure).performClick();
        waitForToast("添加成功");
        categoryDialog(cates.mTextView_tijiao, "足疗", "1");
        // The expected text lists the second category added, with sort 1, before the first one,
        // with sort 2.
        waitForText(cates.mMPageListView, "足疗|删除|推拿|");
        assertEquals(2, categories(1).size());

        // The header's right button puts the rows into edit mode, which shows the edit control on
        // the first row.
        cates.mHeadlayout.getmTextView_right().performClick();
        ChooseCate first = (ChooseCate) layout(cates.mMPageListView).getChildAt(1);
        assertEquals(View.VISIBLE, first.tv_xiugai.getVisibility());
        // Toasts are reset so the wait below cannot match an earlier success toast.
        ShadowToast.reset();
        categoryDialog(first.tv_xiugai, "足浴", "3");
        waitForToast("修改成功");
        // After the first category's sort changes to 3, it moves below the other one.
        waitForText(cates.mMPageListView, "推拿|修改|删除|足浴|");

        ChooseCate tuina = (ChooseCate) layout(cates.mMPageListView).getChildAt(1);
        // Selects a kind-1 category and switches to the second tab. Advancing the main looper by
        // 500 ms lets the delayed work from the switch run before the next dialog opens.
        tuina.mRelativeLayout_content.performClick();
        cates.mTextView_2.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        categoryDialog(cates.mTextView_tijiao, "早教", "1");
        waitForText(cates.mMPageListView, "早教");
        ((ChooseCate) layout(cates.mMPageListView).getChildAt(1)).mRelativeLayout_content.performClick();
        // Leaving by the back button saves both choices: the first kind-1 category as cateId and
        // the first kind-2 category as myCateId.
        cates.mHeadlayout.btn_left.performClick();
        waitFor(() -> categories(1).get(0).id.equals(store().cateId) && categories(2).get(0).id.equals(store().myCateId));

        ((ChooseCate) layout(cates.mMPageListView).getChildAt(1)).mButton_delete.performClick();
        waitFor(() -> categories(2).isEmpty());
    }

    @Test
    public void qualificationImagesAndPaymentQrCodes() throws Exception {
        frg.findViewById(R.id.clkrel_zizhitp).performClick();
        FrgZizhitupian images = follow(FrgZizhitupian.class);
        MGridPhotoChoose grid = (MGridPhotoChoose) images.findViewById(R.id.mMGridPhotoChoose);
        // Slots 0 and 1 each get a photo. A further tap on slot 0 leaves the grid holding one
        // image.
        grid.getChildAt(0).performClick();
        pickPhoto(images.getActivity());
        grid.getChildAt(1).performClick();
        pickPhoto(images.getActivity());
        grid.getChildAt(0).performClick();
        assertEquals(1, grid.getData().size());
        images.mHeadlayout.getmTextView_right().performClick();
        // The stored value must be digits only, so exactly one image was saved.
        waitFor(() -> store().imgs.matches("\\d+"));
        // the settings screen reloads the store after the images are saved
        waitFor(() -> store().imgs.equals(F.mMStoreInfo.imgs));

        // Checking cb_qr shows the QR section and stores responsibility "1"; unchecking it later
        // stores "0".
        frg.cb_qr.setChecked(true);
        assertEquals(View.VISIBLE, frg.ll_qr.getVisibility());
        waitFor(() -> "1".equals(store().responsibility));
        frg.iv_pay_qr.performClick();
        pickPhoto(frg.getActivity());
        waitFor(() -> store().zfbImg.matches("\\d+"));
        frg.iv_wechat_qr.performClick();
        pickPhoto(frg.getActivity());
        waitFor(() -> store().wxImg.matches("\\d+"));
        // a cancelled pick uploads nothing and leaves the screen open
        int uploads = server.files.files.size();
        frg.iv_pay_qr.performClick();
        // Idling lets the picker start before its intent is read back.
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(frg.getActivity()).getNextStartedActivityForResult();
        // The picker returns RESULT_CANCELED with no data.
        shadowOf(frg.getActivity()).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        frg.cb_qr.setChecked(false);
        waitFor(() -> "0".equals(store().responsibility));
        assertEquals(uploads, server.files.files.size());
        assertFalse(frg.getActivity().isFinishing());
    }

    @Test
    public void specsAreAddedListedAndDeleted() {
        frg.findViewById(R.id.clkrel_guige).performClick();
        FrgGuige specs = follow(FrgGuige.class);
        specs.findViewById(R.id.tv_add_fenlei).performClick();
        Dialog add = dialog();
        // The add dialog is refused first for an empty name and then for an empty sort number, and
        // stays open for each correction.
        add.findViewById(R.id.tv_yes).performClick();
        assertToast("请输入规格名称");
        ((EditText) add.findViewById(R.id.et_guige_name)).setText("大份");
        add.findViewById(R.id.tv_yes).performClick();
        assertToast("请输入规格排序号");
        ((EditText) add.findViewById(R.id.et_guige_paixu)).setText("1");
        add.findViewById(R.id.tv_yes).performClick();
        waitForToast("添加规格成功");
        waitForText(specs.mMPageListView, "大份");

        layout(specs.mMPageListView).getChildAt(1).findViewById(R.id.tv_change).performClick();
        Dialog change = dialog();
        // The change dialog opens filled with the current name.
        assertEquals("大份", ((EditText) change.findViewById(R.id.et_guige_name)).getText().toString());
        ((EditText) change.findViewById(R.id.et_guige_name)).setText("中份");
        ((EditText) change.findViewById(R.id.et_guige_paixu)).setText("1");
        change.findViewById(R.id.tv_yes).performClick();
        waitForToast("修改规格成功");
        waitForText(specs.mMPageListView, "中份");
        // The server still holds one spec under the key ending in "/0", so changing a spec
        // replaces it rather than adding a new one.
        assertEquals(1, server.goods.specs.get(F.UserId + "/0").size());

        // The right header button enters delete mode, where deleting with nothing checked is
        // refused.
        specs.head.getmTextView_right().performClick();
        specs.findViewById(R.id.clktv_delete).performClick();
        assertToast("请选择要删除的规格");
        specs.cb_choose.setChecked(true);
        specs.findViewById(R.id.clktv_delete).performClick();
        waitForToast("删除规格成功");
        waitFor(() -> server.goods.specs.get(F.UserId + "/0").isEmpty());
    }
}
