/*
 * Shows spec entries from an MCateList response as CardGuige cards and tracks which ones are
 * checked. Each card gets the entry's title and the code passed to the constructor, and it carries
 * the entry id for GetCateIds. setAllChoice and setAllChecked write and read the checked flag of
 * each CardGuige in the current list.
 */
package com.daltetia.ekzxfw.dataformat;

import android.content.Context;

import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.daltetia.fx.proto.MCate;
import com.daltetia.fx.proto.MCateList;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.ekzxfw.oldCard.CardGuige;

import java.util.ArrayList;
import java.util.List;

/**
 * Cards live in one list created at construction; getAdapter refills that same list with the
 * response's specs on every call.
 */
public class DfGuige extends DataFormat {
    int size = 1;
    private List<Card<?>> list = new ArrayList<>();
    /**
     * Set once in the constructor and handed to every card this object builds.
     */
    private String code;

    public DfGuige(String code) {
        this.code = code;
    }

    @Override
    public boolean hasNext() {
        return size >= Integer.MAX_VALUE;
    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int tag) {
        // Clearing first stops cards from an earlier response from piling up alongside the new
        // ones. Their check marks are dropped with them.
        list.clear();
        for (MCate sn : ((MCateList) son.getBuild()).list) {
            CardGuige card = new CardGuige(sn.title, code);
            card.setCateId(sn.id);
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

    public String GetCateIds() {
        StringBuffer str = new StringBuffer();
        for (Card<?> card : list) {
            if (card instanceof CardGuige) {
                if (((CardGuige) card).isChecked) {
                    // Each id is followed by a comma, so checked ids 12 and 15 give "12,15,". None
                    // checked gives "".
                    str.append(((CardGuige) card).getCateId() + ",");
                }
            }
        }
        return str.toString();
    }

    public void setAllChoice(boolean isbol) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof CardGuige) {
                ((CardGuige) list.get(i)).isChecked = isbol;
            }
        }
    }

    public boolean setAllChecked() {
        // An empty list counts as all checked, because bol only turns false on an unchecked
        // CardGuige.
        boolean bol = true;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof CardGuige) {
                if (!((CardGuige) list.get(i)).isChecked)
                    bol = false;
            }
        }
        return bol;
    }
}
