// Small working replacement of the framewidget photo grid: photos already on the server (ids) and
// newly picked ones ("file:" paths), up to a maximum, with an add tile and a tap to remove.
package com.framewidget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;

import java.util.ArrayList;
import java.util.List;

public class MGridPhotoChoose extends LinearLayout {
    private final List<Object> data = new ArrayList<>();
    private int max = 9;

    public MGridPhotoChoose(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        show();
    }

    public void setMax(int max) {
        this.max = max;
        show();
    }

    /** Shows the photos already on the server. */
    public void initView(List<String> ids) {
        data.clear();
        for (String id : ids) {
            if (!id.isEmpty()) {
                data.add(id);
            }
        }
        show();
    }

    public List<Object> getData() {
        return data;
    }

    private void show() {
        removeAllViews();
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        for (final Object photo : data) {
            MImageView view = new MImageView(getContext());
            view.setObj((String) photo);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.remove(photo);
                    show();
                }
            });
            addView(view, new LayoutParams(size, size));
        }
        if (data.size() < max) {
            View add = new View(getContext());
            add.setBackgroundColor(Color.LTGRAY);
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Helper.getPhotos(getContext(), new PopUpdataPhoto.OnReceiverPhotos() {
                        @Override
                        public void onReceiverPhoto(ArrayList<String> paths) {
                            for (String path : paths) {
                                data.add("file:" + path);
                            }
                            show();
                        }
                    }, max - data.size());
                }
            });
            addView(add, new LayoutParams(size, size));
        }
    }
}
