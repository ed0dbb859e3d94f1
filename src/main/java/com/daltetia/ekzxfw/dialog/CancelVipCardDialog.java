/*
 * Confirmation dialog for asking to cancel a VIP card. The close icon and cancel button dismiss it
 * through cancel, and the commit button hands off to the caller's DialogResult.commit and then
 * closes.
 */
package com.daltetia.ekzxfw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.utility.Helper;
import com.daltetia.ekzxfw.R;

/**
 * 申请注销会员卡
 */
public class CancelVipCardDialog extends Dialog {
    public ImageView iv_close;
    public TextView tv_cancel;
    public TextView tv_commit;

    /**
     * Set once in the constructor; may be null.
     */
    DialogResult dialogResult;

    public CancelVipCardDialog(@NonNull final Context context,DialogResult d) {
        this(context, R.style.custom_dialog,d);
    }

    public CancelVipCardDialog(@NonNull final Context context, @StyleRes int themeResId,DialogResult d) {
        super(context, themeResId);
        dialogResult=d;
        setContentView(R.layout.dialog_cancel_vip_card);
        findVMethod();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        tv_commit.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no DialogResult, a tap neither reports nor closes the dialog; the request
                // itself is left to the caller's commit.
                if (dialogResult!=null){
                    // commit runs before dismiss, so the caller acts while the dialog is still
                    // showing.
                    dialogResult.commit();
                    dismiss();
                }
            }
        }));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    private void findVMethod() {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
    }

    public interface DialogResult{
        void commit();
    }
}
