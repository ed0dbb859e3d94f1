/*
 * Turns the orders loaded for one state into an adapter, and shows or hides the given empty view
 * to match. One page only: hasNext is always false.
 */
package com.daltetia.ekzxfw.dataformat;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.daltetia.common.proto.MOrderMiniList;
import com.daltetia.ekzxfw.ada.AdaFxdsDingdanPub;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;

/**
 * The orders of one state; the empty view shows while there are none.
 */
public class DfFxdsDingdanPub extends DataFormat {
    /**
     * Stays 1, so hasNext is always false and no second page is loaded.
     */
    int size = 1;
    private LinearLayout empty;

    public DfFxdsDingdanPub(LinearLayout empty) {
        this.empty = empty;
    }

    @Override
    public boolean hasNext() {
        return size >= Integer.MAX_VALUE;
    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int page) {
        MOrderMiniList builder = (MOrderMiniList) son.getBuild();
        // VISIBLE when the list is empty and GONE otherwise, so a reload that brings back orders
        // hides the empty view again.
        empty.setVisibility(builder.list.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter gets the same empty view that this class shows or hides.
        return new AdaFxdsDingdanPub(context, builder.list, empty);
    }

    @Override
    public String[][] getPageNext() {
        return null;
    }

    @Override
    public void reload() {
    }
}
