// Small working replacement of the mdx framework's dialog base: a plain android.app.Dialog.
package com.mdx.framework.prompt;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class MDialog extends Dialog {
    public MDialog(Context context) {
        super(context);
    }

    public MDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public MDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
