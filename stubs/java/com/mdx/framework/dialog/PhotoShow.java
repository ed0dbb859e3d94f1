// Small working replacement of the mdx framework's photo viewer: a full-screen pager over the
// images (ids, URLs or "file:" paths; a list or a comma-separated text), opened at the tapped one.
package com.mdx.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.widget.MImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoShow extends Dialog {
    public final List<String> images = new ArrayList<>();
    public final ViewPager pager;

    public PhotoShow(Context context, String image) {
        this(context, image, image);
    }

    /** images: a List of images or one comma-separated text; current: the one shown first. */
    public PhotoShow(Context context, Object images, String current) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (images instanceof List) {
            for (Object image : (List<?>) images) {
                this.images.add(String.valueOf(image));
            }
        } else {
            this.images.addAll(Arrays.asList(String.valueOf(images).split(",")));
        }
        pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PhotoShow.this.images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                MImageView view = new MImageView(getContext());
                view.setObj(PhotoShow.this.images.get(position));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, this.images.indexOf(current)));
        setContentView(pager);
    }
}
