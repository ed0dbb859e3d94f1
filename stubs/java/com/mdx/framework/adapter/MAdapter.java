// Small working replacement of the mdx framework's list adapter over a shared list.
package com.mdx.framework.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class MAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> list;
    private OnNotifyChangedListener onNotifyChangedListener;

    public MAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public abstract View getview(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getview(position, convertView, parent);
    }

    public T get(int position) {
        return list.get(position);
    }

    public Context getContext() {
        return context;
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (onNotifyChangedListener != null) {
            onNotifyChangedListener.onNotifyChanged(this);
        }
    }

    public void setOnNotifyChangedListener(OnNotifyChangedListener listener) {
        onNotifyChangedListener = listener;
    }

    public interface OnNotifyChangedListener {
        void onNotifyChanged(MAdapter adapter);
    }
}
