/*
 * Wraps one MVipCardDetail as a recycler card and carries an extra cardType into the ItemVipUse
 * holder.
 */
package com.daltetia.ekzxfw.card;

import android.support.v7.widget.RecyclerView;

import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.daltetia.common.proto.MVipCardDetail;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.item.ItemVipUse;

public class CardItemVipUse extends Card<Object> {
    /**
     * Defaults to 0 but is overwritten by the constructor; bind passes it to ItemVipUse.set along
     * with the position and this card.
     */
    int cardType = 0;

    public CardItemVipUse(MVipCardDetail item, int cardType) {
        setItem(item);
        this.type = R.string.id_itemvipuse;
        this.cardType = cardType;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, int posion) {
        ItemVipUse item = (ItemVipUse) viewHolder;
        item.set(posion, this, cardType);
        lastitem = null;
    }
}
