/*
 * Wraps an MVipCard as a recycler card of type R.string.id_vipnumcard; bind casts the holder to
 * VipNumCard and fills it with the position and this card.
 */
package com.daltetia.ekzxfw.card;

import android.support.v7.widget.RecyclerView;

import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.daltetia.common.proto.MVipCard;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.item.VipNumCard;

public class CardVipNumCard extends Card<Object> {
    public CardVipNumCard(MVipCard item){
        setItem(item);
        this.type = R.string.id_vipnumcard;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, int posion) {
        VipNumCard item = (VipNumCard) viewHolder;
        item.set(posion, this);
        lastitem = null;
    }
}
