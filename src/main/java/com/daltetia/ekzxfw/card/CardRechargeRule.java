/*
 * Holds one MAddLevel as a recycler card of type R.string.id_rechargerule.
 */
package com.daltetia.ekzxfw.card;

import android.support.v7.widget.RecyclerView;

import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.daltetia.common.proto.MAddLevel;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.item.RechargeRule;

public class CardRechargeRule extends Card<Object> {
    public CardRechargeRule(MAddLevel item){
        setItem(item);
        type = R.string.id_rechargerule;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, int posion) {
        // The cast requires the holder created for this card to be a RechargeRule; set then
        // receives the position and the card itself.
        RechargeRule item = (RechargeRule)viewHolder;
        item.set(posion, this);
        lastitem = null;
    }
}
