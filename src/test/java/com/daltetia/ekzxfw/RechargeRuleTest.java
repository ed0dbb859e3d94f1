/*
 * Manages recharge rules, an amount paired with a discount, through FrgRechargeSetting and its add
 * and edit dialogs, and checks each change against the rules the test server keeps under F.UserId.
 * A second test fills the server list directly and checks that the screen shows it all and
 * refreshes on a broadcast.
 */
package com.daltetia.ekzxfw;

import android.widget.EditText;

import com.daltetia.common.proto.MAddLevel;
import com.daltetia.ekzxfw.dialog.AddRechargeRuleDialog;
import com.daltetia.ekzxfw.dialog.EditRechargeRuleDialog;
import com.daltetia.ekzxfw.frg.FrgRechargeSetting;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RechargeRuleTest extends AppTest {

    private List<MAddLevel> rules() {
        return server.cards.levels.get(F.UserId);
    }

    @Test
    public void addEditAndDeleteARule() {
        register("13900000001", "pw");
        FrgRechargeSetting frg = open(FrgRechargeSetting.class, TitleAct.class);
        // The header's right text opens the add dialog.
        frg.mHeadlayout.getmTextView_right().performClick();
        AddRechargeRuleDialog add = dialog();
        add.tv_commit.performClick();
        assertToast("请输入金额");
        add.et_money.setText("100");
        add.tv_commit.performClick();
        assertToast("请输入折扣");
        // The discount field trims input as typed: 95 keeps 9 and 9.25 keeps 9.2, one digit before
        // and after the point; 0.0 is cut to 0., which the commit then treats as no discount.
        add.et_discount.setText("95");
        assertEquals("9", add.et_discount.getText().toString());
        add.et_discount.setText("0.0");
        assertEquals("0.", add.et_discount.getText().toString());
        // A lone point counts as no amount.
        add.et_money.setText(".");
        add.tv_commit.performClick();
        assertToast("请输入金额");
        add.et_money.setText("100");
        add.tv_commit.performClick();
        assertToast("请输入折扣");
        add.et_discount.setText("9.25");
        assertEquals("9.2", add.et_discount.getText().toString());
        add.tv_commit.performClick();
        waitForToast("添加成功");
        waitForText(frg.rv, "充值100元|享受9.2折|");
        assertEquals("9.2", rules().get(0).discount);

        // Tapping a rule opens the edit dialog filled with its amount.
        layout(frg.rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        EditRechargeRuleDialog edit = dialog();
        assertEquals("100", edit.et_money.getText().toString());
        edit.et_money.setText(".");
        edit.tv_commit.performClick();
        assertToast("请输入金额");
        edit.et_money.setText("100");
        edit.et_discount.setText("8.5");
        edit.tv_commit.performClick();
        waitForToast("修改成功");
        waitForText(frg.rv, "享受8.5折");
        assertEquals("8.5", rules().get(0).discount);

        // Delete acts at once from the row, with no confirmation dialog.
        layout(frg.rv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_del).performClick();
        waitForToast("删除成功");
        waitFor(() -> frg.rv.getAdapter().getItemCount() == 0);
        assertTrue(rules().isEmpty());
    }

    @Test
    public void theListShowsEveryRuleAndReloadsOnItsMessage() {
        register("13900000002", "pw");
        // Twelve rules are put on the server before the screen opens, and all twelve must be in
        // the adapter.
        for (int i = 1; i <= 12; i++) {
            server.cards.levels.computeIfAbsent(F.UserId, k -> new java.util.ArrayList<>())
                    .add(new MAddLevel("r" + i, String.valueOf(i * 100), "9"));
        }
        FrgRechargeSetting frg = open(FrgRechargeSetting.class, TitleAct.class);
        waitFor(() -> frg.rv.getAdapter() != null);
        assertEquals(12, frg.rv.getAdapter().getItemCount());

        rules().clear();
        // Sending message 10 to the handlers named in the comma list makes the screen load again,
        // so the cleared server list shows as an empty adapter.
        Frame.HANDLES.sentAll("FrgFxdsDingdan,FrgRechargeSetting", 10, null);
        waitFor(() -> frg.rv.getAdapter().getItemCount() == 0);
    }
}
