/*
 * Presents one MVipCard as a recycler card of type R.string.id_vipmoneycard, filling a
 * VipMoneyCard holder with the position and this card on each bind.
 */
package com.daltetia.ekzxfw.card;

import android.support.v7.widget.RecyclerView;

import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.daltetia.common.proto.MVipCard;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.item.VipMoneyCard;

public class CardVipMoneyCard extends Card<Object> {
    public CardVipMoneyCard(MVipCard item){
        setItem(item);
        this.type = R.string.id_vipmoneycard;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, int posion) {
        VipMoneyCard item = (VipMoneyCard) viewHolder;
        item.set(posion, this);
        lastitem = null;
    }

}
