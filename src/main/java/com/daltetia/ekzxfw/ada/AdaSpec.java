/*
 * Supplies Spec row views for a list of strings; getview creates a row with Spec.getView when none
 * is recycled and returns it without writing any string into it.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.ekzxfw.olditem.Spec;

import java.util.List;

public class AdaSpec extends MAdapter<String> {
    public AdaSpec(Context context, List<String> list, List<String> data){
        super(context, list);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
       
        // A null convertView means there is no row to reuse, so a new one is built; otherwise the
        // row is returned as it is.
        if(convertView == null){
            convertView = Spec.getView(getContext(), parent);
        }        
        final Spec mSpec = (Spec)convertView.getTag();
        return convertView;
    }
}
