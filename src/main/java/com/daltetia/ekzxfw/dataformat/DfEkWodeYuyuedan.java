/*
 * Turns a loaded MStoreYuyueList into the list view's adapter. It loads one page only, because
 * hasNext is always false.
 */
package com.daltetia.ekzxfw.dataformat;

import android.content.Context;

import com.daltetia.common.proto.MStoreYuyueList;
import com.daltetia.ekzxfw.ada.AdaEkWodeYuyuedan;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.util.DataFormat;

/**
 * Appointments as rows that open their detail.
 */
public class DfEkWodeYuyuedan extends DataFormat {
    /**
     * Stays 1, so hasNext (size >= Integer.MAX_VALUE) is always false and paging stops after the
     * first load.
     */
    int size = 1;

    @Override
    public boolean hasNext() {
        return size >= Integer.MAX_VALUE;
    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int page) {
        MStoreYuyueList builder = (MStoreYuyueList) son.getBuild();
        // With no appointments a toast appears, and an empty adapter still replaces the old rows.
        if (builder.list.isEmpty()) {
            Helper.toast("暂无预约", context);
        }
        return new AdaEkWodeYuyuedan(context, builder.list);
    }

    @Override
    public String[][] getPageNext() {
        return null;
    }

    @Override
    public void reload() {
    }
}
