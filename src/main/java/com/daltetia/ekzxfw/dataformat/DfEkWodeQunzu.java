/*
 * Turns a loaded CGroupList into the adapter for a list view. It loads only one page, since
 * hasNext is always false.
 */
package com.daltetia.ekzxfw.dataformat;

import android.content.Context;

import com.daltetia.common.proto.CGroupList;
import com.daltetia.ekzxfw.ada.AdaEkWodeQunzu;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.util.DataFormat;

/**
 * Chat groups as rows that open the group chat.
 */
public class DfEkWodeQunzu extends DataFormat {
    /**
     * Never changes, so hasNext compares 1 with Integer.MAX_VALUE and is always false; no further
     * page is asked for.
     */
    int size = 1;

    @Override
    public boolean hasNext() {
        return size >= Integer.MAX_VALUE;
    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int page) {
        CGroupList builder = (CGroupList) son.getBuild();
        // An empty result shows a toast, but an empty adapter is still returned, so the list is
        // cleared rather than left with the old rows.
        if (builder.list.isEmpty()) {
            Helper.toast("暂无群组", context);
        }
        return new AdaEkWodeQunzu(context, builder.list);
    }

    @Override
    public String[][] getPageNext() {
        return null;
    }

    @Override
    public void reload() {
    }
}
