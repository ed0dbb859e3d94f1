// Small working replacement of the mdx framework's recycler adapter of cards. A card's type is an
// R.string id whose value is the holder class; its static getView(Context, ViewGroup) makes the row.
package com.mdx.framework.widget.pagerecycleview.ada;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List list;

    public CardAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
        for (Object card : list) {
            ((Card<?>) card).adapter = this;
        }
    }

    public List getList() {
        return list;
    }

    /** Adds the cards of a further page. */
    public void addAll(List cards) {
        for (Object card : cards) {
            ((Card<?>) card).adapter = this;
        }
        list.addAll(cards);
        notifyDataSetChanged();
    }

    public void mnotifyDataSetChanged() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return ((Card<?>) list.get(position)).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        String holder = context.getString(viewType);
        try {
            return (RecyclerView.ViewHolder) Class.forName(holder).getMethod("getView", Context.class, ViewGroup.class)
                    .invoke(null, context, parent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no row class " + holder, e);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Card<?>) list.get(position)).bind(holder, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
