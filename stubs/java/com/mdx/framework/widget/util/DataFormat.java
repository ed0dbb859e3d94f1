// Small working replacement of the mdx framework's DataFormat: turns one page of a list reply into
// an adapter, for MPageListView (getAdapter) or MRecyclerView (getCardAdapter).
package com.mdx.framework.widget.util;

import android.content.Context;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.pagerecycleview.ada.CardAdapter;

public abstract class DataFormat {

    /** Whether another page follows the one just formatted. */
    public abstract boolean hasNext();

    public abstract String[][] getPageNext();

    /** Called when the list loads again from page 1. */
    public abstract void reload();

    public MAdapter<?> getAdapter(Context context, Son son, int page) {
        return null;
    }

    public CardAdapter getCardAdapter(Context context, Son son, int page) {
        return null;
    }
}
