// Small working replacement of the mdx framework's recycler card: one row of a CardAdapter.
package com.mdx.framework.widget.pagerecycleview.ada;

import android.support.v7.widget.RecyclerView;

public abstract class Card<T> {
    public T item;
    /** An R.string id whose value names the row's holder class. */
    public int type;
    public Object lastitem;
    CardAdapter adapter;

    public void setItem(T item) {
        this.item = item;
    }

    public CardAdapter getAdapter() {
        return adapter;
    }

    public abstract void bind(RecyclerView.ViewHolder viewHolder, int position);
}
