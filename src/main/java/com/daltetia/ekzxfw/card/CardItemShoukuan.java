/*
 * Wraps one MReceivables as a recycler card with type R.string.id_itemshoukuan; bind casts the
 * holder to ItemShoukuan, so the framework must supply that holder for this card, and hands it the
 * position and this card.
 */
package com.daltetia.ekzxfw.card;

import android.support.v7.widget.RecyclerView;

import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.daltetia.common.proto.MReceivables;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.item.ItemShoukuan;

/**
 * 收款
 */
public class CardItemShoukuan extends Card<Object> {
    public CardItemShoukuan(MReceivables item){
        setItem(item);
        type = R.string.id_itemshoukuan;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, int posion) {
        ItemShoukuan item = (ItemShoukuan)viewHolder;
        item.set(posion, this);
        lastitem = null;
    }
}
