/*
 * Wraps each MMiniGoods from a goods-list response in a ModelMyQz, created with false as its
 * second argument, and hands the list to AdaMyZhensuoDetail. isFirst turns false on the first
 * getAdapter call, and reload sets it back to true.
 */
package com.daltetia.ekzxfw.dataformat;

import android.content.Context;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.ekzxfw.ada.AdaMyZhensuoDetail;
import com.daltetia.ekzxfw.view.ModelMyQz;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.fx.proto.MMiniGoodsList;

import java.util.ArrayList;
import java.util.List;

public class DfMyZhensuoDetail extends DataFormat {
    int size = 1;
    /**
     * True from construction until getAdapter runs, and true again after each reload.
     */
    public boolean isFirst = true;

    @Override
    public boolean hasNext() {
        return size >= Integer.MAX_VALUE;
    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int tag) {
        if (isFirst) {
            isFirst = false;
        }
        // A new model list is built per call; models from earlier responses are not reused.
        List<ModelMyQz> data = new ArrayList<ModelMyQz>();
        for (MMiniGoods mMMiniGoods : ((MMiniGoodsList) son.getBuild()).list) {
            ModelMyQz mModelMyQz = new ModelMyQz(mMMiniGoods, false);
            data.add(mModelMyQz);
        }
        return new AdaMyZhensuoDetail(context, data);
    }

    @Override
    public String[][] getPageNext() {
        return null;
    }

    @Override
    public void reload() {
        // Resetting here lets the next getAdapter call count as the first again.
        isFirst = true;
    }
}
