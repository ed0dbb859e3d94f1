// Small working replacement of the mdx framework's paged ListView: one header row; loads page 1
// on pullLoad()/reload() through its ApiUpdate, and the next page at the end while the
// DataFormat has more; the DataFormat turns each page into the adapter.
package com.mdx.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;

@SuppressWarnings({"unchecked", "rawtypes"})
public class MPageListView extends MListView {
    private ApiUpdate apiUpdate;
    private DataFormat dataFormat;
    private OnDataLoaded onDataLoaded;
    private OnScrollListener onScrollListener;
    private boolean loading;
    private int generation;

    public MPageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addHeaderView(new View(context));
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (onScrollListener != null) {
                    onScrollListener.onScroll(view, first, visible, total);
                }
                if (!loading && dataFormat != null && dataFormat.hasNext() && total > getHeaderViewsCount()
                        && first + visible >= total) {
                    load(apiUpdate.getPage() + 1);
                }
            }
        });
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setApiUpdate(ApiUpdate apiUpdate) {
        this.apiUpdate = apiUpdate;
    }

    public void setDataFormat(DataFormat dataFormat) {
        this.dataFormat = dataFormat;
    }

    public DataFormat getDataFormat() {
        return dataFormat;
    }

    public void setOnDataLoaded(OnDataLoaded onDataLoaded) {
        this.onDataLoaded = onDataLoaded;
    }

    public void pullLoad() {
        reload();
    }

    public void reload() {
        if (dataFormat != null) {
            dataFormat.reload();
        }
        if (onDataLoaded != null) {
            onDataLoaded.onReload();
        }
        load(1);
    }

    private void load(long page) {
        if (apiUpdate == null || dataFormat == null) {
            return;
        }
        loading = true;
        final int current = ++generation;
        apiUpdate.loadPage(getContext(), page, new ApiUpdate.OnPage() {
            @Override
            public void onPage(Son son, long page) {
                if (current != generation) {
                    return;
                }
                loading = false;
                if (son.getError() != 0) {
                    return;
                }
                MAdapter adapter = dataFormat.getAdapter(getContext(), son, (int) page);
                ListAdapter shown = getListAdapter();
                if (page > 1 && adapter != null && shown instanceof MAdapter) {
                    ((MAdapter) shown).getList().addAll(adapter.getList());
                    ((MAdapter) shown).notifyDataSetChanged();
                } else {
                    setAdapter(adapter);
                }
                if (onDataLoaded != null) {
                    onDataLoaded.onDataLoaded(son);
                }
            }
        });
    }

    /** The adapter the app set, without the header's wrapper. */
    public ListAdapter getListAdapter() {
        ListAdapter adapter = getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }
}
