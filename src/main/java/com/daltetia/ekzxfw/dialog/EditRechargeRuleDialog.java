/*
 * Edits an existing recharge level. The dialog shows the level's amount and discount, restricts
 * the discount field as the user types, and on commit sends the parsed values with the level's id
 * through ApisFactory. The server reply comes back to editRule by name. editRule tells the
 * DialogResult listener and closes the dialog only on success. findVMethod must run right after
 * the layout is set, because the constructor then fills the views and attaches every listener.
 */
package com.daltetia.ekzxfw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MAddLevel;
import com.daltetia.common.proto.MRet;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;

public class EditRechargeRuleDialog extends Dialog {

    public ImageView iv_close;
    public EditText et_money;
    public EditText et_discount;
    public TextView tv_cancel;
    public TextView tv_commit;
    DialogResult dialogResult;
    MAddLevel level;

    public EditRechargeRuleDialog(@NonNull Context context, MAddLevel level,
                                  DialogResult dialogResult) {
        this(context, R.style.custom_dialog, level, dialogResult);
    }

    public EditRechargeRuleDialog(@NonNull Context context, @StyleRes int themeResId,
                                  MAddLevel level, DialogResult dialogResult) {
        super(context, themeResId);
        this.dialogResult = dialogResult;
        this.level = level;
        setContentView(R.layout.dialog_edit_recharge_rule);
        findVMethod();
        et_money.setText(level.money);
        et_discount.setText(level.discount);
        // Each edit is rewritten on the spot. Calling setText inside onTextChanged runs this
        // watcher again on the new text. That text passes the checks, so the recursion stops after
        // one round.
        et_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Digits after the point beyond decimalDigits are cut. For example, "1.25" has
                    // 4-1-1=2 decimals, which is more than 1, so it becomes subSequence(0, 1+1+1)
                    // = "1.2".
                    if (s.length() - 1 - s.toString().indexOf(".") > (decimalDigits)) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + decimalDigits + 1);
                        et_discount.setText(s);
                        et_discount.setSelection(s.length());
                    }
                } else {
                    // Without a point the text is cut to integerDigits characters, so "12" becomes
                    // "1".
                    if (s.length() > integerDigits) {
                        s = s.toString().substring(0, integerDigits);
                        et_discount.setText(s);
                        et_discount.setSelection(s.length());
                    }
                }

                // A leading point gets a zero in front, so ".5" becomes "0.5" with the cursor
                // after the point.
                if (s.toString().trim().startsWith(".")) {
                    s = "0" + s;
                    et_discount.setText(s);
                    et_discount.setSelection(2);
                }


                // A zero followed by anything but a point is cut back to "0", so "05" becomes "0".
                // The return skips the later "0.0" check, which a lone "0" would not match anyway.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        s = s.toString().substring(0, 1);
                        et_discount.setText(s);
                        et_discount.setSelection(1);
                        return;
                    }
                }

                // "0.0" is reset to "0.", so zero is refused as the tenth digit after a leading 0;
                // the commit refuses a zero left as "0" or "0.".
                if (s.toString().startsWith("0.0")) {
                    s = "0.";
                    et_discount.setText(s);
                    et_discount.setSelection(2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String money = et_money.getText().toString();
                String discount = et_discount.getText().toString();
                // Empty text, a lone point and a zero discount are refused before parsing.
                if (!F.isNumber(money)) {
                    Helper.toast("请输入金额", getContext());
                    return;
                }
                if (!F.isNumber(discount) || Double.parseDouble(discount) == 0) {
                    Helper.toast("请输入折扣", getContext());
                    return;
                }
                // The request is sent only when a listener exists, because editRule calls success
                // on it without a check.
                if (dialogResult != null) {
                    // The reply is routed to the method named "editRule" on this dialog. Money and
                    // discount are parsed as doubles only after the checks above have passed.
                    ApisFactory.getApiMUpdateLevel()
                            .load(getContext(), EditRechargeRuleDialog.this, "editRule",
                                    level.id, Double.parseDouble(money), Double.parseDouble(discount), 0d);

                }

            }
        });

    }

    /**
     * These limit the discount to one digit before the point when no point is typed, and to one
     * digit after the point. Typed values therefore stay within forms like "9" or "9.5".
     */
    static final int decimalDigits = 1;
    static final int integerDigits = 1;


    private void findVMethod() {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        et_money = (EditText) findViewById(R.id.et_money);
        et_discount = (EditText) findViewById(R.id.et_discount);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
    }

    /**
     * Code 0 notifies the listener, shows a toast and closes the dialog. Any other code shows the
     * server's message and leaves the dialog open with its input, so the user can try again.
     */
    public void editRule(MRet mRet, Son son) {
        if (mRet.code == 0) {
            dialogResult.success();
            Helper.toast("修改成功", getContext());
            dismiss();
        } else {
            Helper.toast(mRet.msg, getContext());
        }
    }

    public interface DialogResult {
        void success();
    }
}
