/*
 * Holds a list of category cards and answers selection queries over it. GetCateIds joins the ids
 * of checked CardFenlei cards, setAllChoice sets the checked flag on every CardFenlei, and
 * setAllChecked reports whether all of them are checked. getAdapter wraps listcard itself in a
 * CardAdapter.
 */
package com.daltetia.ekzxfw.dataformat;

import android.content.Context;

import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.ekzxfw.oldCard.CardFenlei;

import java.util.List;

public class DfFenlei extends DataFormat {
    int size = 1;
    /**
     * Only CardFenlei entries take part in the selection methods; cards of other types are skipped
     * by each loop.
     */
    private List<Card<?>> listcard;

    @Override
    public boolean hasNext() {
        return size >= Integer.MAX_VALUE;
    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int tag) {
        return new CardAdapter(context, listcard);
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
        for (Card<?> card : listcard) {
            if (card instanceof CardFenlei) {
                if (((CardFenlei) card).isChecked) {
                    // Each id is followed by a comma, so checked ids 3 and 7 give "3,7,". No
                    // checked card gives "".
                    str.append(((CardFenlei) card).getCateId() + ",");
                }
            }
        }
        return str.toString();
    }

    public void setAllChoice(boolean isbol) {
        for (int i = 0; i < listcard.size(); i++) {
            if (listcard.get(i) instanceof CardFenlei) {
                ((CardFenlei) listcard.get(i)).isChecked = isbol;
            }
        }
    }

    public boolean setAllChecked() {
        // bol starts true and only turns false on an unchecked CardFenlei, so a list with no
        // CardFenlei reports all checked.
        boolean bol = true;
        for (int i = 0; i < listcard.size(); i++) {
            if (listcard.get(i) instanceof CardFenlei) {
                if (!((CardFenlei) listcard.get(i)).isChecked)
                    bol = false;
            }
        }
        return bol;
    }
}
