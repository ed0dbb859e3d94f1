/*
 * Wraps one MMedicalRecord as a recycler card; bind casts the holder to ItemCase, so the framework
 * must hand it an ItemCase for this card's type, then fills it with the position and this card.
 */
package com.daltetia.ekzxfw.card;

import android.support.v7.widget.RecyclerView;

import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.daltetia.common.proto.MMedicalRecord;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.item.ItemCase;

/**
 * 病历
 */
public class CardItemCase extends Card<Object> {
    public CardItemCase(MMedicalRecord item){
        setItem(item);
        type = R.string.id_itemcase;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, int posion) {
        ItemCase item = (ItemCase)viewHolder;
        item.set(posion, this);
        lastitem = null;
    }
}
