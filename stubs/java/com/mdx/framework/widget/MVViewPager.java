// Small working replacement of the mdx framework's detail pager: the pages of a goods detail.
package com.mdx.framework.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class MVViewPager extends ViewPager {

    public MVViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
