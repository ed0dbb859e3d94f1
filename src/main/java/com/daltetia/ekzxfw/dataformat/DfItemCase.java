/*
 * Maps a medical-record list response to CardItemCase cards in response order and wraps them in a
 * CardAdapter. hasNext returns false because size stays 1.
 */
package com.daltetia.ekzxfw.dataformat;

import android.content.Context;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.mdx.framework.widget.pagerecycleview.ada.CardAdapter;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.common.proto.MMedicalRecord;
import com.daltetia.common.proto.MMedicalRecordList;
import com.daltetia.ekzxfw.card.CardItemCase;

import java.util.ArrayList;
import java.util.List;

public class DfItemCase extends DataFormat {
    int size = 1;

    @Override
    public boolean hasNext() {
        return size >= Integer.MAX_VALUE;
    }

    @Override
    public CardAdapter getCardAdapter(Context context, Son son, int i) {
        List<Card> list = new ArrayList<>();
        // The body must be an MMedicalRecordList, or the cast throws ClassCastException. An empty
        // list yields an adapter with no cards.
        MMedicalRecordList builder = (MMedicalRecordList) son.getBuild();
        for(MMedicalRecord item : builder.list){
            CardItemCase card = new CardItemCase(item);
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
