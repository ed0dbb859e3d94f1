/*
 * Binds each MGoodsComment in the list to a Qunbupingjia row view, creating the row through
 * Qunbupingjia.getView only when no recycled view is passed in.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.common.proto.MGoodsComment;
import com.daltetia.ekzxfw.olditem.Qunbupingjia;

import java.util.List;

public class AdaQunbupingjia extends MAdapter<MGoodsComment> {

    public AdaQunbupingjia(Context context, List<MGoodsComment> list){
        super(context, list);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        final MGoodsComment item = get(position);        
        if(convertView == null){
            convertView = Qunbupingjia.getView(getContext(), parent);
        }        
        // A recycled row keeps its Qunbupingjia tag, so the same holder is refilled with the item
        // at this position instead of a new view being built.
        final Qunbupingjia mQunbupingjia = (Qunbupingjia)convertView.getTag();       
         
        mQunbupingjia.set(item);
        
        return convertView;
    }
}
