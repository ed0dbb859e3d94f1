/*
 * Presents one MVipCardConsumption as a recycler card of type R.string.id_vipmoneyrecord; each
 * bind casts the holder to VipMoneyRecord and passes it the position and this card.
 */
package com.daltetia.ekzxfw.card;

import android.support.v7.widget.RecyclerView;

import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.daltetia.common.proto.MVipCardConsumption;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.item.VipMoneyRecord;

public class CardVipMoneyRecord extends Card<Object> {
    public CardVipMoneyRecord(MVipCardConsumption item){
        setItem(item);
        this.type = R.string.id_vipmoneyrecord;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, int posion) {
        VipMoneyRecord item = (VipMoneyRecord) viewHolder;
        item.set(posion, this);
        lastitem = null;
    }
}
