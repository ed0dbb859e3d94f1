// Small working replacement of the mdx framework's paged RecyclerView: its OnPageSwipListener
// loads page 1 on pullLoad()/reload() and the next page at the end of the list.
package com.mdx.framework.widget.pagerecycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.mdx.framework.widget.pagerecycleview.widget.OnPageSwipListener;

public class MRecyclerView extends RecyclerView {
    private OnPageSwipListener listener;
    private int generation;

    public MRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (listener != null && !canScrollVertically(1)) {
                    listener.next(MRecyclerView.this);
                }
            }
        });
    }

    public void setOnSwipLoadListener(OnPageSwipListener listener) {
        this.listener = listener;
    }

    public void pullLoad() {
        reload();
    }

    public void reload() {
        if (listener != null) {
            listener.reload(this);
        }
    }

    public RecyclerView.Adapter getMAdapter() {
        return getAdapter();
    }

    /** Starts a load; only the latest one may fill the list. */
    public int startLoad() {
        return ++generation;
    }

    public boolean isLoad(int load) {
        return load == generation;
    }
}
