// Small working replacement of the mdx framework's recycler paging listener: the list call and
// the DataFormat that turns each page into cards.
package com.mdx.framework.widget.pagerecycleview.widget;

import android.content.Context;

import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.pagerecycleview.MRecyclerView;
import com.mdx.framework.widget.pagerecycleview.ada.CardAdapter;
import com.mdx.framework.widget.util.DataFormat;

public class OnPageSwipListener {
    private final Context context;
    private final ApiUpdate apiUpdate;
    private final DataFormat dataFormat;
    private boolean loading;

    public OnPageSwipListener(Context context, ApiUpdate apiUpdate, DataFormat dataFormat) {
        this.context = context;
        this.apiUpdate = apiUpdate;
        this.dataFormat = dataFormat;
    }

    /** Loads page 1 again. */
    public void reload(MRecyclerView list) {
        dataFormat.reload();
        load(list, 1);
    }

    /** Loads the next page when the DataFormat says there is one. */
    public void next(MRecyclerView list) {
        if (!loading && dataFormat.hasNext()) {
            load(list, apiUpdate.getPage() + 1);
        }
    }

    private void load(final MRecyclerView list, long page) {
        loading = true;
        final int current = list.startLoad();
        apiUpdate.loadPage(context, page, new ApiUpdate.OnPage() {
            @Override
            public void onPage(Son son, long page) {
                loading = false;
                if (!list.isLoad(current) || son.getError() != 0) {
                    return;
                }
                CardAdapter adapter = dataFormat.getCardAdapter(context, son, (int) page);
                if (page > 1 && adapter != null && list.getAdapter() instanceof CardAdapter) {
                    ((CardAdapter) list.getAdapter()).addAll(adapter.getList());
                } else {
                    list.setAdapter(adapter);
                }
            }
        });
    }
}
