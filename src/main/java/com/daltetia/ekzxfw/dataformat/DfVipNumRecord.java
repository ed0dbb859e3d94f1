/*
 * Turns a server reply holding a list of VIP card consumption records into a card adapter for a
 * paged list view, with one CardVipNumRecord per record; paging is reported as finished and no
 * next-page parameters are given.
 */
package com.daltetia.ekzxfw.dataformat;

import android.content.Context;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.mdx.framework.widget.pagerecycleview.ada.CardAdapter;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.common.proto.MVipCardConsumption;
import com.daltetia.common.proto.MVipCardConsumptionList;
import com.daltetia.ekzxfw.card.CardVipNumRecord;

import java.util.ArrayList;
import java.util.List;

public class DfVipNumRecord extends DataFormat {
    int size = 1;

    @Override
    public boolean hasNext() {
        // Returns false while size is below Integer.MAX_VALUE; size starts at 1 and nothing here
        // changes it, so no further page is asked for.
        if (size < Integer.MAX_VALUE)
            return false;
        return true;
    }

    @Override
    public CardAdapter getCardAdapter(Context context, Son son, int index) {
        List<Card> list = new ArrayList<Card>();
        MVipCardConsumptionList mVipCardConsumptionList= (MVipCardConsumptionList) son.getBuild();
        for (MVipCardConsumption mVipCardConsumption:mVipCardConsumptionList.list){
            CardVipNumRecord card=new CardVipNumRecord(mVipCardConsumption);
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
