// Small working replacement of the mdx framework's swipe row: swiping the swipView left (or right)
// slides it aside and shows the moreView behind it; a swipe back or a tap on the row closes it.
package com.mdx.framework.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public abstract class SwipMoreView extends FrameLayout {
    private final int slop;
    private float downX;
    private float startTranslation;
    private boolean dragging;
    private boolean swipable = true;

    public SwipMoreView(Context context) {
        super(context);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Whether the row may be swiped at all. */
    public void setSwipable(boolean swipable) {
        this.swipable = swipable;
        if (!swipable) {
            swipView().setTranslationX(0);
        }
    }

    public abstract boolean swipLeftAble();

    public abstract boolean swipRightAble();

    public abstract View swipView();

    public abstract View moreView();

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            startTranslation = swipView().getTranslationX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > slop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return swipable && dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = moreView().getWidth();
        float moved = startTranslation + event.getX() - downX;
        float min = swipLeftAble() ? -width : 0;
        float max = swipRightAble() ? width : 0;
        float translation = Math.max(min, Math.min(max, moved));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                swipView().setTranslationX(translation);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swipView().setTranslationX(Math.abs(translation) > width / 2f ? Math.signum(translation) * width : 0);
                break;
            default:
                break;
        }
        return true;
    }
}
