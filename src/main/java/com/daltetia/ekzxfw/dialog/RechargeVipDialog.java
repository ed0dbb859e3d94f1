package com.daltetia.ekzxfw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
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
 * Dialog that recharges the member identified by code. It sends the request itself and reports
 * success through DialogResult.
 */
public class RechargeVipDialog extends Dialog {

    public ImageView iv_close;
    public TextView tv_code;
    public EditText et_content;
    public TextView tv_cancel;
    public TextView tv_commit;
    DialogResult dialogResult;
    private String code;

    public RechargeVipDialog(@NonNull Context context, String code, DialogResult dialogResult) {
        this(context, R.style.custom_dialog, code, dialogResult);
    }

    public RechargeVipDialog(@NonNull Context context, @StyleRes int themeResId, String code, DialogResult dialogResult) {
        super(context, themeResId);
        this.dialogResult = dialogResult;
        this.code = code;
        setContentView(R.layout.dialog_recharge_vip);
        findVMethod();
        // The code is only displayed here and is sent unchanged with the recharge.
        tv_code.setText(code);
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
                String content = et_content.getText().toString();
                // One field holds either an amount or a count; empty text and a lone point are
                // refused before parsing.
                if (!F.isNumber(content)) {
                    Helper.toast("请输入金额/次数", getContext());
                    return;
                }
                // The request is sent only with a listener, since rechargeBack calls dialogResult
                // without a null check.
                // The button stays off until a refusal comes back, so a second tap sends nothing.
                if (dialogResult != null) {
                    tv_commit.setEnabled(false);
                    // "rechargeBack" names the reply handler below, so the two names must stay in
                    // step.
                    ApisFactory.getApiMRecharge()
                            .load(getContext(), RechargeVipDialog.this, "rechargeBack",
                                    code, Double.parseDouble(content));
                }

            }
        });

    }

    private void findVMethod() {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_code = (TextView) findViewById(R.id.tv_code);
        et_content = (EditText) findViewById(R.id.et_content);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
    }

    /**
     * Code 0 notifies, toasts and closes; any other code shows the server's message and the dialog
     * stays open.
     */
    public void rechargeBack(MRet mRet, Son son) {
        if (mRet.code == 0) {
            dialogResult.success();
            Helper.toast("充值成功", getContext());
            dismiss();
        } else {
            tv_commit.setEnabled(true);
            Helper.toast(mRet.msg, getContext());
        }
    }

    public interface DialogResult {
        void success();
    }
}
