// Small working replacement of the mdx framework's MListView: its load callbacks.
package com.mdx.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.mdx.framework.server.api.Son;

public class MListView extends ListView {

    public MListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnDataLoaded {
        /** A load from page 1 starts. */
        void onReload();

        /** A page arrived and its adapter is set. */
        void onDataLoaded(Son son);
    }
}
