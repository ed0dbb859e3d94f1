/*
 * Robolectric tests for the membership-card list. They cover opening balance and count cards,
 * searching and filtering by date, recharging, spending a balance through a cart, deducting
 * counts, editing the holder, invalidating and restoring a card, starting a chat, and medical
 * cases with a photo and voice. Setup registers a merchant, seeds the test server with one staff
 * member and two services, and opens FrgVipList. money holds the recycler of its first child
 * fragment. The helpers work the pop-ups and dialogs, and card() reads a card back from the server
 * so assertions check the saved state.
 */
package com.daltetia.ekzxfw;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daltetia.common.proto.MMedicalRecord;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.common.proto.MVipCard;
import com.daltetia.common.proto.MVipCardConsumption;
import com.daltetia.ekzxfw.act.ConversationActivity;
import com.daltetia.ekzxfw.card.CardItemMoreCase;
import com.daltetia.ekzxfw.dialog.CancelVipCardDialog;
import com.daltetia.ekzxfw.dialog.CreateVipCardDialog;
import com.daltetia.ekzxfw.dialog.DateScanDialog;
import com.daltetia.ekzxfw.dialog.NumVipCutDialog;
import com.daltetia.ekzxfw.dialog.RechargeVipDialog;
import com.daltetia.ekzxfw.frg.FrgAddCase;
import com.daltetia.ekzxfw.frg.FrgCaseDetail;
import com.daltetia.ekzxfw.frg.FrgCaseList;
import com.daltetia.ekzxfw.frg.FrgDoctorSimpleList;
import com.daltetia.ekzxfw.frg.FrgEditVipCard;
import com.daltetia.ekzxfw.frg.FrgGoodsSubmit;
import com.daltetia.ekzxfw.frg.FrgVipList;
import com.daltetia.ekzxfw.frg.FrgVipMoneyCardList;
import com.daltetia.ekzxfw.frg.FrgVipMoneyGoods;
import com.daltetia.ekzxfw.frg.FrgVipNumCardList;
import com.daltetia.ekzxfw.frg.FrgVipUseList;
import com.daltetia.erkang.proto.MDoctorInfo;
import com.framewidget.frg.FrgSexChoose;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.widget.pagerecycleview.MRecyclerView;
import com.mdx.framework.widget.pagerecycleview.ada.CardAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;

import server.Goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VipCardTest extends AppTest {
    private FrgVipList frg;
    /**
     * The recycler of child fragment 0, the balance-card list, fetched once in setup.
     */
    private MRecyclerView money;

    @Before
    public void storeWithStaffAndServices() {
        register("13700000001", "pw");
        MDoctorInfo doctor = new MDoctorInfo();
        doctor.id = "d1";
        doctor.name = "王师傅";
        // The staff and services are seeded under F.UserId, which is read after register.
        server.staff.doctors.computeIfAbsent(F.UserId, k -> new ArrayList<>()).add(doctor);
        // With prices 100 and 60, two of the first service and one of the second come to 2 × 100 +
        // 60 = 260, the cart total checked later.
        service("g1", "推拿", "100");
        service("g2", "足疗", "60");
        frg = open(FrgVipList.class, TitleAct.class);
        money = ((FrgVipMoneyCardList) frg.getChildFragmentManager().getFragments().get(0)).rv;
    }

    private void service(String id, String title, String price) {
        Goods.Item item = new Goods.Item();
        item.kind = 1;
        item.goods = new MScGoods(id, title, "", "", price, "", "", 9, "", "", "", 1, "", "", null);
        server.goods.items.computeIfAbsent(F.UserId, k -> new ArrayList<>()).add(item);
    }

    /**
     * Reads a card back from the server by the merchant's id and the card code.
     */
    private MVipCard card(String id) {
        return server.cards.card(F.UserId, id).card;
    }

    /**
     * tv_commit opens a choice pop-up. The option picks the card type: textView2 gives a balance
     * card and textView3 a count card, as the list texts show. The dialog that then shows is
     * returned.
     */
    private CreateVipCardDialog openDialog(int option) {
        tapAgain(frg.findViewById(R.id.tv_commit));
        PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        choice.getContentView().findViewById(option).performClick();
        return dialog();
    }

    private void openCard(int option, String code, String phone) {
        CreateVipCardDialog add = openDialog(option);
        add.et_code.setText(code);
        add.et_pwd.setText("123456");
        add.et_phone.setText(phone);
        // A count card also needs a service, taken from the first row of the server-filled pop-up.
        // Without one, the commit is refused.
        if (option == R.id.textView3) {
            ListView services = (ListView) popup(add.tv_service);
            View row = services.getChildAt(0);
            services.performItemClick(row, 0, 0);
        }
        add.tv_commit.performClick();
        waitFor(() -> !add.isShowing());
    }

    /** Taps the anchor until its list pop-up, filled from the server, shows; gives its content. */
    private View popup(View anchor) {
        // Taps again on each check, because the pop-up counts as shown only once its content is a
        // ListView.
        waitFor(() -> {
            anchor.performClick();
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown.isShowing() && shown.getContentView() instanceof ListView;
        });
        return layout(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    private View row(MRecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that has no holder, which
        // would make this throw.
        return layout(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Recharges a row's card; the list then loads again. */
    private void recharge(MRecyclerView list, int position, String amount) {
        // Keeps the current adapter so the wait below can tell when the reload has put a new one
        // in place.
        Object shown = list.getAdapter();
        row(list, position).findViewById(R.id.tv_chongzhi).performClick();
        RechargeVipDialog dialog = dialog();
        ((TextView) dialog.findViewById(R.id.et_content)).setText(amount);
        dialog.findViewById(R.id.tv_commit).performClick();
        waitForToast("充值成功");
        waitFor(() -> list.getAdapter() != shown);
    }

    @Test
    public void openCardsEachFieldRequiredAndSearch() {
        // The fields are required in order: code, then password, then phone. A count card also
        // needs a service.
        CreateVipCardDialog add = openDialog(R.id.textView2);
        add.tv_commit.performClick();
        assertToast("请输入卡号");
        add.et_code.setText("8001");
        tapAgain(add.tv_commit);
        assertToast("请输入卡密");
        add.et_pwd.setText("1");
        tapAgain(add.tv_commit);
        assertToast("请输入手机号");
        add.dismiss();
        CreateVipCardDialog service = openDialog(R.id.textView3);
        service.et_code.setText("9001");
        service.et_pwd.setText("1");
        service.et_phone.setText("13600000000");
        service.tv_commit.performClick();
        assertToast("请选择服务");
        service.dismiss();

        openCard(R.id.textView2, "8001", "13600000001");
        openCard(R.id.textView3, "9001", "13600000002");
        waitForText(money, "余额卡卡号：8001");
        waitForText(money, "计次卡卡号：9001");
        assertEquals("2", card("9001").type);
        // Reusing an existing card code is refused.
        CreateVipCardDialog again = openDialog(R.id.textView2);
        again.et_code.setText("8001");
        again.et_pwd.setText("1");
        again.et_phone.setText("1");
        again.tv_commit.performClick();
        waitForToast("该卡号已存在");
        again.dismiss();

        // Searching by the second phone hides the other card, and an empty search brings it back.
        frg.et_keyword.setText("13600000002");
        frg.tv_search.performClick();
        waitFor(() -> !texts(money).contains("8001"));
        frg.et_keyword.setText("");
        tapAgain(frg.tv_search);
        waitForText(money, "8001");
        frg.mHeadlayout.getmTextView_right().performClick();
        DateScanDialog scan = dialog();
        // A date range that no card's date falls in empties the list. Cancelling the dialog brings
        // both cards back.
        scan.tv_start.setText("2999-01-01");
        scan.tv_end.setText("2999-12-31");
        scan.tv_commit.performClick();
        waitFor(() -> money.getAdapter().getItemCount() == 0);
        scan.cancel();
        waitFor(() -> money.getAdapter().getItemCount() == 2);
    }

    @Test
    public void rechargeTakesTheBestRuleAndShowsInTheHistory() {
        // Two recharge rules: one from 300 with 9 and one from 1000 with 8. A recharge of 500
        // reaches only the first, so the list shows the discount of 9.
        server.cards.levels.computeIfAbsent(F.UserId, k -> new ArrayList<>()).add(new com.daltetia.common.proto.MAddLevel("l1", "300", "9"));
        server.cards.levels.get(F.UserId).add(new com.daltetia.common.proto.MAddLevel("l2", "1000", "8"));
        openCard(R.id.textView2, "8002", "13600000003");
        waitForText(money, "8002");
        row(money, 0).findViewById(R.id.tv_chongzhi).performClick();
        RechargeVipDialog dialog = dialog();
        TextView amount = (TextView) dialog.findViewById(R.id.et_content);
        View commit = dialog.findViewById(R.id.tv_commit);
        // "." gives no amount and is refused.
        amount.setText(".");
        commit.performClick();
        assertToast("请输入金额/次数");
        amount.setText("500");
        commit.performClick();
        // a second tap can't send again while the first is out
        assertFalse(commit.isEnabled());
        waitForToast("充值成功");
        waitForText(money, "余额|500|元|");
        assertTrue(texts(money).contains("9折"));
        assertEquals("500", card("8002").balance);

        // Tapping the row opens its history, which must list the recharge as +500.
        row(money, 0).performClick();
        FrgVipUseList history = follow(FrgVipUseList.class);
        waitForText(history.rv, "充值|");
        assertTrue(texts(history.rv).contains("+500"));
    }

    @Test
    public void balanceConsumptionThroughTheCartWithDiscountStaffAndPhoto() throws Exception {
        openCard(R.id.textView2, "8003", "13600000004");
        waitForText(money, "8003");
        // The discount is set on the server before the recharge, whose reload brings it into the
        // list.
        card("8003").discount = "8.5";
        recharge(money, 0, "300");
        row(money, 0).findViewById(R.id.tv_xiaofei).performClick();
        FrgVipMoneyGoods goods = follow(FrgVipMoneyGoods.class);
        waitFor(() -> goods.lv_goods.getAdapter() != null);
        View first = layout(goods.lv_goods).getChildAt(0);
        // Two taps on row 0 and one on row 1 put two of the first service and one of the second in
        // the cart, making 260.00.
        first.findViewById(R.id.iv_jia).performClick();
        layout(goods.lv_goods).getChildAt(0).findViewById(R.id.iv_jia).performClick();
        layout(goods.lv_goods).getChildAt(1).findViewById(R.id.iv_jia).performClick();
        layout(goods.lv_goods);
        assertEquals("总计：￥260.00", goods.tv_total_price.getText().toString());
        assertEquals(View.VISIBLE, goods.tv_commit.getVisibility());
        goods.tv_commit.performClick();

        FrgGoodsSubmit submit = follow(FrgGoodsSubmit.class);
        assertEquals("会员折扣：8.5折", submit.tv_discount.getText().toString());
        // With a discount of 8.5, 260 × 0.85 = 221.0 is deducted, leaving 300 − 221 = 79 on the
        // card.
        assertEquals("实扣：￥221.0", submit.tv_submit_price.getText().toString());
        submit.tv_commit.performClick();
        assertToast("请选择技师");

        submit.rl_doctor.performClick();
        Activity host = submit.getActivity();
        // The staff picker was started for a result. The test launches it itself, picks row 0 and
        // hands its result intent back to the host.
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        FrgDoctorSimpleList doctors = launch(pick.intent);
        waitFor(() -> doctors.lv_doctor.getAdapter() != null);
        doctors.lv_doctor.performItemClick(layout(doctors.lv_doctor).getChildAt(0), 0, 0);
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(doctors.getActivity()).getResultIntent());
        assertEquals("王师傅", submit.tv_doctor.getText().toString());

        submit.ll_photos.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        pickPhoto(host);
        // After one photo, the photo strip holds two children.
        assertEquals(2, submit.ll_photos.getChildCount());
        tapAgain(submit.tv_commit);
        waitForToast("结算成功");
        assertTrue(goods.getActivity().isFinishing());
        assertEquals("79", card("8003").balance);
        MVipCardConsumption record = (MVipCardConsumption) server.cards.consumptions.get(F.UserId).get(0)[1];
        assertEquals("221", record.totle);
        assertEquals("王师傅", record.staffName);
        // The record joins each service and its quantity with "*", and the lines with "<br/>".
        assertEquals("推拿*2<br/>足疗*1", record.goodsName);
        waitForText(money, "余额|79|元|");
    }

    @Test
    public void countDeductionWithStaffAndItsRefusals() {
        // Switches to the second tab, whose fragment (child 1) holds the count-card recycler.
        frg.rg_top_tab.check(frg.rg_top_tab.getChildAt(1).getId());
        openCard(R.id.textView3, "9002", "13600000005");
        MRecyclerView num = ((FrgVipNumCardList) frg.getChildFragmentManager().getFragments().get(1)).rv;
        waitForText(num, "卡号：9002");
        // Five counts are added. Deducting 2 leaves 3, and then deducting 4 is refused with the
        // balance still 3.
        recharge(num, 0, "5");
        assertEquals("5", card("9002").balance);
        deduct(num, "2");
        waitForToast("消费成功");
        assertEquals("3", card("9002").balance);
        waitForText(num, "|3|");
        deduct(num, "4");
        waitForToast("剩余次数不足");
        assertEquals("3", card("9002").balance);
        // The record read here is the 2-count deduction of the first service.
        MVipCardConsumption record = (MVipCardConsumption) server.cards.consumptions.get(F.UserId).get(0)[1];
        assertEquals("推拿", record.goodsName);
        assertEquals("2", record.totle);
    }

    /**
     * Opens the deduction dialog. A commit without staff is refused; the first staff member is
     * then picked from the pop-up and the count is entered before committing again.
     */
    private void deduct(MRecyclerView num, String count) {
        row(num, 0).findViewById(R.id.tv_xiaofei).performClick();
        NumVipCutDialog cut = dialog();
        cut.findViewById(R.id.tv_commit).performClick();
        assertToast("请选择技师");
        ListView staff = (ListView) popup(cut.findViewById(R.id.tv_doctor));
        staff.performItemClick(staff.getChildAt(0), 0, 0);
        ((TextView) cut.findViewById(R.id.et_num)).setText(count);
        tapAgain(cut.findViewById(R.id.tv_commit));
    }

    private void answerDialog(String text) {
        // Finds the first EditText in the alert's window, types the text and presses the positive
        // button.
        android.support.v7.app.AlertDialog alert = (android.support.v7.app.AlertDialog) dialog();
        editText(alert.getWindow().getDecorView()).setText(text);
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Searches depth first and returns the first EditText found, checking each view before its
     * children, or null if there is none.
     */
    private EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void editTheHolderWithEachCheck() {
        openCard(R.id.textView2, "8004", "13600000006");
        waitForText(money, "8004");
        row(money, 0).findViewById(R.id.tv_xiugai).performClick();
        FrgEditVipCard edit = follow(FrgEditVipCard.class);
        // Each pair is a row id and the index of its expected toast. An empty answer is refused
        // for name, phone, age and discount.
        for (int[] row : new int[][]{{R.id.rl_name, 0}, {R.id.rl_phone, 1}, {R.id.rl_age, 2}, {R.id.rl_type, 3}}) {
            tapAgain(edit.findViewById(row[0]));
            answerDialog("");
            assertToast(new String[]{"姓名不能为空", "手机号不能为空", "年龄不能为空", "消费折扣不能为空"}[row[1]]);
        }
        tapAgain(edit.findViewById(R.id.rl_name));
        answerDialog("赵六");
        tapAgain(edit.findViewById(R.id.rl_age));
        // "." is refused as an age.
        answerDialog(".");
        assertToast("年龄须为数字");
        tapAgain(edit.findViewById(R.id.rl_age));
        answerDialog("30");
        tapAgain(edit.findViewById(R.id.rl_type));
        // The discount entered here is stored as "9", as checked below.
        answerDialog("95");
        edit.findViewById(R.id.rl_sex).performClick();
        FrgSexChoose sex = follow(FrgSexChoose.class);
        // Choosing female stores sex "2".
        sex.female.performClick();
        edit.findViewById(R.id.rl_time).performClick();
        ((com.daltetia.ekzxfw.dialog.DateSelectDialog) dialog()).datePicker.updateDate(2027, 11, 31);
        ((com.daltetia.ekzxfw.dialog.DateSelectDialog) dialog()).tv_commit.performClick();
        edit.mHeadlayout.getmTextView_right().performClick();
        waitForToast("修改成功");
        MVipCard card = card("8004");
        assertEquals("赵六", card.userName);
        assertEquals("30", card.age);
        assertEquals("2", card.sex);
        assertEquals("9", card.discount);
        assertEquals("2027-12-31", card.deadline);
        waitForText(money, "赵六");
    }

    @Test
    public void invalidateRestoreHistoryAndChat() {
        openCard(R.id.textView2, "8005", "13600000007");
        // A valid card's row offers invalidation. Once the card is invalid, the row offers
        // restoring, and the same control restores it.
        waitForText(money, "失效");
        row(money, 0).findViewById(R.id.tv_shixiao).performClick();
        CancelVipCardDialog cancel = dialog();
        cancel.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> "0".equals(card("8005").isValid));
        waitForText(money, "还原");
        row(money, 0).findViewById(R.id.tv_chongzhi).performClick();
        RechargeVipDialog refused = dialog();
        ((TextView) refused.findViewById(R.id.et_content)).setText("50");
        refused.findViewById(R.id.tv_commit).performClick();
        // Recharging an invalid card is refused. The dialog stays open with commit enabled again,
        // and the balance stays 0.
        waitForToast("会员卡已失效");
        assertTrue(refused.isShowing());
        assertTrue(refused.findViewById(R.id.tv_commit).isEnabled());
        refused.dismiss();
        assertEquals("0", card("8005").balance);
        row(money, 0).findViewById(R.id.tv_shixiao).performClick();
        waitFor(() -> "1".equals(card("8005").isValid));
        waitForText(money, "失效");

        row(money, 0).findViewById(R.id.iv_liaotian).performClick();
        Intent chat = nextStarted();
        // The chat intent targets the holder's phone number and has an empty title.
        assertEquals("rong://com.daltetia.ekzxfw/conversation/private?targetId=13600000007&title=", chat.getData().toString());
        // the chat opens whatever the device's language, Turkish casing included
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            // Runs the conversation activity through its whole lifecycle under the Turkish
            // default. The finally block restores the previous locale so later tests are
            // unaffected.
            Robolectric.buildActivity(ConversationActivity.class, chat).setup().pause().stop().destroy();
        } finally {
            Locale.setDefault(locale);
        }
    }

    /**
     * Presses the record button, advances the main looper by the given seconds and releases. The
     * saved voice id ends with "_" and that number of seconds.
     */
    private void recordVoice(FrgAddCase add, int seconds) {
        View button = add.findViewById(R.id.tv_record);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void casesAreAddedWithPhotoAndVoiceOpenedAppendedAndPlayed() throws Exception {
        // Grants the recording and storage permissions. Every media source is given a duration of
        // 3000 ms, which lets playback start and the detail show 00:03.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        openCard(R.id.textView2, "8006", "13600000008");
        waitForText(money, "8006");
        row(money, 0).findViewById(R.id.tv_binli).performClick();
        FrgCaseList cases = follow(FrgCaseList.class);
        cases.mHeadlayout.getmTextView_right().performClick();
        FrgAddCase add = follow(FrgAddCase.class);
        add.mHeadlayout.getmTextView_right().performClick();
        assertToast("请填写病历内容");

        add.et_content.setText("肩颈酸痛");
        add.et_prescription.setText("热敷");
        add.ll_photos.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        pickPhoto(add.getActivity());
        recordVoice(add, 3);
        // After recording, the button offers playback, and each tap switches between playing and
        // stopped.
        assertEquals("点击播放", add.tv_record.getText().toString());
        add.tv_record.performClick();
        waitFor(() -> "停止播放".equals(add.tv_record.getText().toString()));
        tapAgain(add.tv_record);
        assertEquals("点击播放", add.tv_record.getText().toString());
        tapAgain(add.mHeadlayout.getmTextView_right());
        waitForToast("添加成功");
        // Cases are stored under the card code.
        MMedicalRecord saved = server.cases.records.get("8006").get(0);
        assertEquals("肩颈酸痛", saved.content);
        assertEquals(1, saved.img.split(",").length);
        assertTrue(saved.voiceId.matches("\\d+_3"));
        waitForText(cases.rv, "肩颈酸痛");
        // With one photo, the first thumbnail shows and the second is hidden.
        assertEquals(View.VISIBLE, row(cases.rv, 0).findViewById(R.id.iv_1).getVisibility());
        assertEquals(View.GONE, row(cases.rv, 0).findViewById(R.id.iv_2).getVisibility());

        row(cases.rv, 0).performClick();
        FrgCaseDetail detail = follow(FrgCaseDetail.class);
        waitForText(detail.mListview, "热敷");
        assertTrue(texts(detail.mListview).contains("00:03"));
        ((CheckBox) row(detail.mListview, 0).findViewById(R.id.cb_play)).setChecked(true);
        // Takes the first case item from the adapter so the test can wait on its player.
        CardItemMoreCase played = (CardItemMoreCase) ((CardAdapter) detail.mListview.getAdapter()).getList().get(0);
        waitFor(() -> played.player.isPlaying());

        detail.tv_add_case.performClick();
        FrgAddCase more = follow(FrgAddCase.class);
        more.et_content.setText("复诊好转");
        more.mHeadlayout.getmTextView_right().performClick();
        waitForToast("添加成功");
        waitForText(detail.mListview, "复诊好转");
        // The added case is stored in the list of the first record rather than as a new record.
        assertEquals("复诊好转", saved.list.get(0).content);
    }
}
