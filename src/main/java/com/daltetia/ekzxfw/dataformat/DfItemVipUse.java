/*
 * Builds vip card detail cards from an MVipCardDetailList response. The type fixed at construction
 * is passed to every CardItemVipUse, so all rows of one list share it.
 */
package com.daltetia.ekzxfw.dataformat;

import android.content.Context;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.mdx.framework.widget.pagerecycleview.ada.CardAdapter;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.common.proto.MVipCardDetail;
import com.daltetia.common.proto.MVipCardDetailList;
import com.daltetia.ekzxfw.card.CardItemVipUse;

import java.util.ArrayList;
import java.util.List;

public class DfItemVipUse extends DataFormat {
    int size = 1;
    /**
     * Set once by the constructor and read for each card built in getCardAdapter.
     */
    int type ;
    public DfItemVipUse(int type){
        this.type = type;
    }
    @Override
    public boolean hasNext() {
        // size stays at 1 in this class, so this returns false.
        return size >= Integer.MAX_VALUE;
    }

    @Override
    public CardAdapter getCardAdapter(Context context, Son son, int i) {
        List<Card> list = new ArrayList<>();
        MVipCardDetailList builder = (MVipCardDetailList) son.getBuild();
        for(MVipCardDetail item : builder.list){
            // Cards follow response order. An empty detail list gives an adapter with no cards.
            CardItemVipUse card = new CardItemVipUse(item,type);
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
