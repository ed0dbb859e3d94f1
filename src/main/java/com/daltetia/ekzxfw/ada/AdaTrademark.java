/*
 * Supplies Trademark row views for a list of strings and keeps a separate trademark string given
 * at construction.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.ekzxfw.olditem.Trademark;

import java.util.List;

public class AdaTrademark extends MAdapter<String> {
    private String trademark;
    public AdaTrademark(Context context, List<String> list, String trademark){
        super(context, list);
        this.trademark = trademark;
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {

        // A new row is built only when none is recycled; getview returns the row without writing
        // list data into it.
        if(convertView == null){
            convertView = Trademark.getView(getContext(), parent);
        }
        
        final Trademark mTrademark = (Trademark)convertView.getTag();
        
        return convertView;
    }
}
