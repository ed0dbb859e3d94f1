/*
 * Turns a loaded MGoodsCommentList into the review rows of a list view. It loads a single page,
 * since hasNext is always false.
 */
package com.daltetia.ekzxfw.dataformat;

import android.content.Context;

import com.daltetia.common.proto.MGoodsCommentList;
import com.daltetia.ekzxfw.ada.AdaQunbupingjia;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.util.DataFormat;

/**
 * Reviews or feedback as rows.
 */
public class DfQunbupingjia extends DataFormat {
    /**
     * Stays 1, so hasNext is always false.
     */
    int size = 1;

    @Override
    public boolean hasNext() {
        return size >= Integer.MAX_VALUE;
    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int page) {
        MGoodsCommentList builder = (MGoodsCommentList) son.getBuild();
        // An empty result shows a toast, and an empty adapter is still returned, so earlier rows
        // are cleared.
        if (builder.list.isEmpty()) {
            Helper.toast("暂无数据", context);
        }
        return new AdaQunbupingjia(context, builder.list);
    }

    @Override
    public String[][] getPageNext() {
        return null;
    }

    @Override
    public void reload() {
    }
}
