// Small working replacement of the mdx framework's adapter of cards, one view type per card type.
package com.mdx.framework.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends MAdapter<Card<?>> {
    /** The card types in the order first seen; a type's index is its view type. */
    private final List<Integer> types = new ArrayList<>();

    public CardAdapter(Context context, List<Card<?>> list) {
        super(context, list);
        for (Card<?> card : list) {
            if (!types.contains(card.type)) {
                types.add(card.type);
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, types.size());
    }

    @Override
    public int getItemViewType(int position) {
        int index = types.indexOf(get(position).type);
        return index < 0 ? IGNORE_ITEM_VIEW_TYPE : index;
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        return get(position).getView(getContext(), convertView);
    }
}
