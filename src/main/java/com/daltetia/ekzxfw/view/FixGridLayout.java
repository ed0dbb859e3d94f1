package com.daltetia.ekzxfw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to a new row when one is full, with a gap of
 * dividerCol dp between them.
 */
public class FixGridLayout extends ViewGroup {
	private int dividerCol = 8;

	public FixGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDividerCol(int dividerCol) {
		this.dividerCol = dividerCol;
		requestLayout();
	}

	private int gap() {
		return (int) (dividerCol * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				measureChild(child, widthMeasureSpec, heightMeasureSpec);
			}
		}
		int height = flow(width - getPaddingRight(), false);
		setMeasuredDimension(width, resolveSize(height + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		flow(r - l - getPaddingRight(), true);
	}

	/**
	 * Walks the visible children in rows that wrap before right, placing each when place is set.
	 * Returns the bottom of the last row.
	 */
	private int flow(int right, boolean place) {
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			if (x > getPaddingLeft() && x + child.getMeasuredWidth() > right) {
				x = getPaddingLeft();
				y += rowHeight + gap();
				rowHeight = 0;
			}
			if (place) {
				child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
			}
			x += child.getMeasuredWidth() + gap();
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		return y + rowHeight;
	}
}
