/*
 * Supplies Tag row views for a list of strings; a new row comes from Tag.getView only when no
 * recycled row is passed, and no string from the list is written into it.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.ekzxfw.olditem.Tag;

import java.util.List;

public class AdaTag extends MAdapter<String> {
    public AdaTag(Context context, List<String> list, List<String> tag){
        super(context, list);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
       
        if(convertView == null){
            convertView = Tag.getView(getContext(), parent);
        }
        
        final Tag mTag = (Tag)convertView.getTag();
       
       
        return convertView;
    }
}
