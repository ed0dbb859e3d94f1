// Small working replacement of the mdx framework's ActionBar: the bar that holds a screen's title view.
package com.mdx.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ActionBar extends FrameLayout {
    public ActionBar(Context context) {
        super(context);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
