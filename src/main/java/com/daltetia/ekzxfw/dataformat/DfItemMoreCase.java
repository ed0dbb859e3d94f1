/*
 * Expands one medical record into a list of cards. The record itself comes first, then one card
 * per detail entry, each rebuilt as an MMedicalRecord so it can be shown by CardItemMoreCase.
 * hasNext always returns false.
 */
package com.daltetia.ekzxfw.dataformat;

import android.content.Context;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.mdx.framework.widget.pagerecycleview.ada.CardAdapter;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.common.proto.MMedicalRecord;
import com.daltetia.common.proto.MMedicalRecordDetail;
import com.daltetia.ekzxfw.card.CardItemMoreCase;

import java.util.ArrayList;
import java.util.List;

public class DfItemMoreCase extends DataFormat {
    int size = 1;

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public CardAdapter getCardAdapter(Context context, Son son, int i) {
        MMedicalRecord record = (MMedicalRecord) son.getBuild();
        List<Card> list = new ArrayList<>();
        CardItemMoreCase card = new CardItemMoreCase(record);
        // Cards go in this order: the record, then its details in list order. A record with two
        // details gives three cards.
        list.add(card);
        for(MMedicalRecordDetail detail : record.list){
            // Takes the detail's content, prescription, image, time and voiceId, but the parent
            // record's name, head and id, with null for the remaining argument.
            MMedicalRecord detailRecord = new MMedicalRecord(detail.content,detail.prescription,detail.img,detail.time,record.name,record.head,detail.voiceId,null,record.id);
            CardItemMoreCase detailCard = new CardItemMoreCase(detailRecord);
            list.add(detailCard);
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
