/*
 * Shows the disclaimer page in a WebView and reports the user's choice through DialogResult. Agree
 * calls result.agree and closes the dialog. The close icon, the cancel button and any other cancel
 * of the dialog (such as the back key) go through cancel(), which calls result.cancel. Each path
 * calls only one of the two.
 */
package com.daltetia.ekzxfw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltetia.ekzxfw.R;
import com.mdx.framework.config.BaseConfig;

/**
 * 免责声明: shown before the personal collection codes; agreeing or cancelling goes back to the
 * caller.
 */
public class ShoukuanMianzeDialog extends Dialog {
    public ImageView iv_close;
    public WebView mWebView;
    public TextView tv_cancel;
    public TextView tv_commit;

    public ShoukuanMianzeDialog(@NonNull Context context, final DialogResult result) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_shoukuan_mianze);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        mWebView = (WebView) findViewById(R.id.mWebView);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        // The page is loaded from the server's base address when the dialog is built.
        mWebView.loadUrl(BaseConfig.getUri() + "/singlePage?code=mzsm");
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss(), so that the OnCancelListener below runs and the
                // caller learns of the refusal.
                cancel();
            }
        };
        iv_close.setOnClickListener(close);
        tv_cancel.setOnClickListener(close);
        // Also runs on the back key or any other cancel of the dialog, so every way out apart from
        // agree calls result.cancel.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                result.agree();
                // dismiss() does not fire the OnCancelListener, so agreeing never also calls
                // result.cancel.
                dismiss();
            }
        });
    }

    public interface DialogResult {
        void agree();

        void cancel();
    }
}
