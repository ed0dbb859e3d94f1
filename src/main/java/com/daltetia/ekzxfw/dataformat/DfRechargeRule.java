/*
 * Maps an MAddLevelList response to one CardRechargeRule per level, in response order, and returns
 * the cards in a CardAdapter.
 */
package com.daltetia.ekzxfw.dataformat;

import android.content.Context;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.mdx.framework.widget.pagerecycleview.ada.CardAdapter;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.common.proto.MAddLevel;
import com.daltetia.common.proto.MAddLevelList;
import com.daltetia.ekzxfw.card.CardRechargeRule;

import java.util.ArrayList;
import java.util.List;

public class DfRechargeRule extends DataFormat {
    int size = 1;

    @Override
    public boolean hasNext() {
        // size is never reassigned in this class, so with its value of 1 this returns false.
        return size >= Integer.MAX_VALUE;
    }

    @Override
    public CardAdapter getCardAdapter(Context context, Son son, int i) {
        List<Card> list = new ArrayList<>();
        // The body must be an MAddLevelList, or the cast throws ClassCastException. An empty list
        // yields an adapter with no cards.
        MAddLevelList builder = (MAddLevelList) son.getBuild();
        for(MAddLevel item : builder.list){
            CardRechargeRule card = new CardRechargeRule(item);
            list.add(card);
        }
        return new CardAdapter(context, list);
    }

    @Override
    public String[][] getPageNext() {
        return null;
    }

    @Override
    public void reload() {

    }

}
