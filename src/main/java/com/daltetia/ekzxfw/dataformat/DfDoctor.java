/*
 * Turns a doctor-list response into a card adapter. getCardAdapter casts the response body to
 * MDoctorInfoList, wraps each MDoctorInfo in a CardDoctor in response order, and returns the cards
 * in a CardAdapter.
 */
package com.daltetia.ekzxfw.dataformat;

import android.content.Context;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.mdx.framework.widget.pagerecycleview.ada.CardAdapter;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.ekzxfw.card.CardDoctor;
import com.daltetia.erkang.proto.MDoctorInfo;
import com.daltetia.erkang.proto.MDoctorInfoList;

import java.util.ArrayList;
import java.util.List;

public class DfDoctor extends DataFormat {
    int size = 1;

    @Override
    public boolean hasNext() {
        // size is never changed in this class, so with its value of 1 this comparison always
        // returns false.
        return size >= Integer.MAX_VALUE;
    }

    @Override
    public CardAdapter getCardAdapter(Context context, Son son, int i) {
        List<Card> list = new ArrayList<>();
        // The body must be an MDoctorInfoList, or the cast throws ClassCastException. An empty
        // list gives an adapter with no cards.
        MDoctorInfoList builder = (MDoctorInfoList) son.getBuild();
        for(MDoctorInfo item : builder.list){
            CardDoctor card = new CardDoctor(item);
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
