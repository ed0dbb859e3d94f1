/*
 * Acts as an error prompt that shows nothing itself: show passes the context and the message
 * stored by setMsg to F.toLogin, so setMsg must come first, and dismiss does nothing.
 */
package com.daltetia.ekzxfw.dialog;

import android.content.Context;

import com.mdx.framework.prompt.ErrorPrompt;
import com.mdx.framework.server.api.ErrorMsg;
import com.daltetia.ekzxfw.F;

public class HasDeleteErrorLogin implements ErrorPrompt {
    private Context context;
    private ErrorMsg errorMsg;

    public HasDeleteErrorLogin(Context context) {
        this.context = context;
    }

    @Override
    public void setMsg(ErrorMsg msg) {
        this.errorMsg = msg;
    }

    @Override
    public void show() {
        F.toLogin(context, errorMsg);
    }

    @Override
    public void dismiss() {
    }
}
