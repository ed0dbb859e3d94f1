/*
 * Turns a goods-list response into selectable CardGoods cards and answers checkbox queries over
 * them. getAdapter rebuilds listcard from the MMiniGoodsList body on each successful call and
 * gives each card its goods id. GetCartIds, setAllChoice and setAllChecked work on that latest
 * list, so they need getAdapter to have run first.
 */
package com.daltetia.ekzxfw.dataformat;

import android.content.Context;

import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.ekzxfw.oldCard.CardGoods;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.fx.proto.MMiniGoodsList;

import java.util.ArrayList;
import java.util.List;

public class DfGoods extends DataFormat {
    int size = 1;

    @Override
    public boolean hasNext() {
        return size >= Integer.MAX_VALUE;
    }

    private List<Card<?>> listcard;
    private CardAdapter cardAda;


    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int tag) {
        // A non-zero error code or a missing body returns a null adapter and leaves the previous
        // listcard and cardAda untouched.
        if (son.getError() != 0) {
            return null;
        }
        if (son.getBuild() == null) {
            return null;
        }
        // A fresh list is made for each response, so check marks on cards from an earlier response
        // are not carried over.
        listcard = new ArrayList<>();
        MMiniGoodsList builder = (MMiniGoodsList) son.getBuild();
        if (builder.list.size() > 0) {
            for (MMiniGoods goods : builder.list) {
                CardGoods card = new CardGoods(goods);
                // GetCartIds reads back the id stored here for each checked card.
                card.setStrGoodsId(goods.id);
                listcard.add(card);
            }
        }
        cardAda = new CardAdapter(context, listcard);
        return cardAda;
    }


    @Override
    public String[][] getPageNext() {
        return null;
    }

    @Override
    public void reload() {

    }

    public String GetCartIds() {
        StringBuffer str = new StringBuffer();
        for (Card<?> card : listcard) {
            if (card instanceof CardGoods) {
                if (((CardGoods) card).isChecked) {
                    // Each id is followed by a comma, so checked goods "a1" and "b2" give
                    // "a1,b2,". No checked card gives "".
                    str.append(((CardGoods) card).getStrGoodsId() + ",");
                }
            }
        }
        return str.toString();
    }

    public void setAllChoice(boolean isbol) {
        for (int i = 0; i < listcard.size(); i++) {
            if (listcard.get(i) instanceof CardGoods) {
                ((CardGoods) listcard.get(i)).isChecked = isbol;
            }
        }
    }

    public boolean setAllChecked() {
        // Returns true when there is no CardGoods or every one is checked. A single unchecked card
        // makes it false.
        boolean bol = true;
        for (int i = 0; i < listcard.size(); i++) {
            if (listcard.get(i) instanceof CardGoods) {
                if (!((CardGoods) listcard.get(i)).isChecked)
                    bol = false;
            }
        }
        return bol;
    }
}
