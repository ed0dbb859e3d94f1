/*
 * Adapter for image sources given as strings. Each entry is shown in an MImageView stretched to
 * fill its cell, and a tap opens a PhotoShow viewer over all the images.
 */
package com.daltetia.ekzxfw.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.widget.MImageView;

import java.util.List;

public class AdaGoodsImg extends MAdapter<String> {
    /**
     * The same list object passed to super, kept so the viewer can receive every image and not
     * only the tapped one.
     */
    public List<String> list;

    public AdaGoodsImg(Context context, List<String> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View getview(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new MImageView(getContext());
        }
        ((MImageView) convertView).setObj(get(position));
        ((MImageView) convertView)
                .setScaleType(ImageView.ScaleType.FIT_XY);
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The viewer gets the full list and the tapped entry, so it can open on that
                // image.
                PhotoShow ps = new PhotoShow(getContext(), list,
                        get(position));
                ps.show();
            }
        });
        return convertView;
    }

}
