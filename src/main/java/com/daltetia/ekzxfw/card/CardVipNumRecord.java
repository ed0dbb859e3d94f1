/*
 * Wraps an MVipCardConsumption as a recycler card of type R.string.id_vipnumrecord; bind expects a
 * VipNumRecord holder and passes it the position and this card.
 */
package com.daltetia.ekzxfw.card;

import android.support.v7.widget.RecyclerView;

import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.daltetia.common.proto.MVipCardConsumption;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.item.VipNumRecord;

public class CardVipNumRecord extends Card<Object> {
    public CardVipNumRecord(MVipCardConsumption item){
        setItem(item);
        this.type = R.string.id_vipnumrecord;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, int posion) {
        VipNumRecord item = (VipNumRecord) viewHolder;
        item.set(posion, this);
        lastitem = null;
    }
}
