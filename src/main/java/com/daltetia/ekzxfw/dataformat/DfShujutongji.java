/*
 * Builds the statistics adapter from an MStoreFxList response and forwards the same response to
 * the handler registered as "FrgShujutongji". The fx count is stored in size, which hasNext
 * compares against 10.
 */
package com.daltetia.ekzxfw.dataformat;

import android.content.Context;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.common.proto.MStoreFxList;
import com.daltetia.ekzxfw.ada.AdaShujutongji;

public class DfShujutongji extends DataFormat {
    int size = 1;

    @Override
    public boolean hasNext() {
        // A response with 10 fx entries sets size to 10 and this returns true; one with 7 entries
        // returns false.
        return size >= 10;

    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int tag) {
        size = ((MStoreFxList) son.getBuild()).fx.size();
        // The response body is sent with message code 1 before the adapter is built.
        Frame.HANDLES.sentAll("FrgShujutongji", 1, (MStoreFxList) son.getBuild());
        return new AdaShujutongji(context, ((MStoreFxList) son.getBuild()).fx);
    }

    @Override
    public String[][] getPageNext() {
        return null;
    }

    @Override
    public void reload() {

    }

}
