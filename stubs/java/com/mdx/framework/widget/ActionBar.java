// Small working replacement of the mdx framework's ActionBar: the bar that holds a screen's title view.
package com.mdx.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ActionBar extends FrameLayout {
    public ActionBar(Context context) {
        super(context);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A centred title, for the framework's own screens. */
    public void setTitle(String text) {
        TextView title = new TextView(getContext());
        title.setText(text);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        addView(title);
    }
}
