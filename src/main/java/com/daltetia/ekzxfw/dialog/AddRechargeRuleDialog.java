/*
 * Dialog that collects an amount and a discount for a new recharge rule, sends them to the server
 * and reports success to its caller. A text watcher keeps the discount to at most one digit before
 * the point and one after it as it is typed. The commit button checks both fields and starts the
 * request, and addRule handles the reply: on failure it toasts the server message, and on success
 * it calls DialogResult.success and closes.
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
import com.daltetia.common.proto.MRet;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;

/**
 * 添加充值规则
 */
public class AddRechargeRuleDialog extends Dialog {

    public ImageView iv_close;
    public EditText et_money;
    public EditText et_discount;
    public TextView tv_cancel;
    public TextView tv_commit;

    /**
     * Caller's callback. When it is null the commit button sends nothing, which is why addRule can
     * call it without a check.
     */
    DialogResult dialogResult;

    public AddRechargeRuleDialog(@NonNull final Context context, DialogResult d) {
        this(context, R.style.custom_dialog,d);
    }

    public AddRechargeRuleDialog(@NonNull final Context context, @StyleRes int themeResId, DialogResult d) {
        super(context, themeResId);
        dialogResult = d;
        setContentView(R.layout.dialog_add_recharge_rule);
        findVMethod();

        et_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each setText below re-enters onTextChanged with the shortened text, so later
                // checks also see it. With a point, anything past decimalDigits digits after it is
                // cut: "1.25" has two digits after the point at index 1, so it becomes its first
                // 1+1+1 = 3 chars, "1.2".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > decimalDigits) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + decimalDigits + 1);
                        et_discount.setText(s);
                        et_discount.setSelection(s.length());
                    }
                } else {
                    // Without a point the text is cut to integerDigits chars, so "12" becomes "1".
                    if (s.length() > integerDigits) {
                        s = s.toString().substring(0, integerDigits);
                        et_discount.setText(s);
                        et_discount.setSelection(s.length());
                    }
                }
                // A leading point gets a zero in front, so "." becomes "0." and the cursor goes
                // after the point.
                if (s.toString().trim().startsWith(".")) {
                    s = "0"+s;
                    et_discount.setText(s);
                    et_discount.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" is cut back to "0".
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        s = s.toString().substring(0,1);
                        et_discount.setText(s);
                        et_discount.setSelection(1);
                    }

                }
                // "0.0" is cut back to "0.", so the smallest value typed past the point is 0.1; the
                // commit refuses a zero left as "0" or "0.".
                if( s.toString().startsWith("0.0")){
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
            public void onClick(View v) {
                cancel();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_m=et_money.getText().toString();
                String str_d=et_discount.getText().toString();
                // Empty text or a lone point is no number, and the watcher still lets "0" and "0."
                // through as a zero discount.
                if(!F.isNumber(str_m)){
                    Helper.toast("请输入金额", getContext());
                    return;
                }
                if (!F.isNumber(str_d) || Double.parseDouble(str_d) == 0){
                    Helper.toast("请输入折扣", getContext());
                    return;
                }
                if(dialogResult!=null){
                    // The string names addRule below as the method that takes the reply; both
                    // fields are parsed again here as Double.
                    ApisFactory.getApiMAddLevel().load(getContext(), AddRechargeRuleDialog.this, "addRule", null,Double.valueOf(str_m),Double.valueOf(str_d));
                }
            }
        });

    }

    private void findVMethod() {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        et_money = (EditText) findViewById(R.id.et_money);
        et_discount = (EditText) findViewById(R.id.et_discount);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
    }

    /**
     * Digit limits used by the discount watcher: one digit before the point and one after it, so
     * the widest discount looks like "9.9".
     */
    static final int decimalDigits = 1;
    static final int integerDigits = 1;

    public void addRule(MRet mRet,Son son){
        // A code of 0 means the rule was added. Any other code shows the server's msg and leaves
        // the dialog open with the typed values for another try.
        if (mRet.code==0){
            dialogResult.success();
            Helper.toast("添加成功", getContext());
            dismiss();
        }else {
            Helper.toast(mRet.msg, getContext());
        }
    }

    public interface DialogResult{
        void success();
    }
}
