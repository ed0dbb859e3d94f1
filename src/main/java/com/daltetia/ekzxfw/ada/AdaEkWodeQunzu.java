/*
 * List adapter for groups. Each row shows a CGroup, and a tap opens that group's chat through the
 * chat library.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.common.proto.CGroup;
import com.daltetia.ekzxfw.olditem.EkWodeQunzu;

import io.rong.imkit.RongIM;

import java.util.List;

public class AdaEkWodeQunzu extends MAdapter<CGroup> {
    public AdaEkWodeQunzu(Context context, List<CGroup> list) {
        super(context, list);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        final CGroup item = get(position);
        if (convertView == null) {
            convertView = EkWodeQunzu.getView(getContext(), parent);
        }
        final EkWodeQunzu tag = (EkWodeQunzu) convertView.getTag();
        tag.set(item);
        // A new listener is set on every bind, so a reused row opens the chat of the group it
        // shows now, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.getInstance().startGroupChat(getContext(), item.id, item.name);
            }
        });
        return convertView;
    }

}
