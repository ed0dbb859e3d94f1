/*
 * Wraps the inflated headlayout bar and exposes its five child views as public fields, which init
 * sets once from either constructor. Setters change the title, the right-hand text and image and
 * their visibility, and the click listeners; setGoBack wires the left button to finish the given
 * activity.
 */
package com.daltetia.ekzxfw.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltetia.ekzxfw.R;

/**
 * The app's title bar: a back button on the left, the title, and a text or image action on the
 * right.
 */
public class Headlayout extends LinearLayout {
	public RelativeLayout mRelativeLayout;
	public ImageView btn_left;
	public TextView tv_title;
	public TextView mTextView_right;
	public ImageView btn_right;

	public Headlayout(Context context) {
		super(context);
		init();
	}

	public Headlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Inflating with this as the root attaches the layout's views under this LinearLayout, so each
	 * lookup below searches them; an id missing from the layout leaves its field null, and a later
	 * setter on it then fails.
	 */
	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.headlayout, this);
		mRelativeLayout = (RelativeLayout) findViewById(R.id.mRelativeLayout);
		btn_left = (ImageView) findViewById(R.id.btn_left);
		tv_title = (TextView) findViewById(R.id.tv_title);
		mTextView_right = (TextView) findViewById(R.id.mTextView_right);
		btn_right = (ImageView) findViewById(R.id.btn_right);
	}

	public void setTitle(String title) {
		tv_title.setText(title);
	}

	public void setRText(String text) {
		mTextView_right.setText(text);
		// Showing the text here means callers need no separate visibility call; setRightGone is
		// the way to hide it again.
		mTextView_right.setVisibility(View.VISIBLE);
	}

	public void setRTColor(int color) {
		mTextView_right.setTextColor(color);
	}

	public TextView getmTextView_right() {
		return mTextView_right;
	}

	public void setRightOnclicker(View.OnClickListener listener) {
		// The same listener goes on both the text and the image, so either right-hand control
		// triggers it.
		mTextView_right.setOnClickListener(listener);
		btn_right.setOnClickListener(listener);
	}

	public void setLeftOnclicker(View.OnClickListener listener) {
		btn_left.setOnClickListener(listener);
	}

	public void setLeftBackground(int resid) {
		btn_left.setImageResource(resid);
		btn_left.setVisibility(View.VISIBLE);
	}

	public void setRightBacgroud(int resid) {
		btn_right.setImageResource(resid);
		btn_right.setVisibility(View.VISIBLE);
	}

	public void setRightGone() {
		mTextView_right.setVisibility(View.GONE);
		btn_right.setVisibility(View.GONE);
	}

	/** The left button closes the activity. */
	public void setGoBack(final Activity activity) {
		setLeftOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}

	public void goBack(Activity activity) {
		setGoBack(activity);
	}
}
