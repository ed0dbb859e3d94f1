package com.daltetia.ekzxfw.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.daltetia.ekzxfw.R;

/**
 * The add-an-image cell of a service's gallery; its owner handles the click.
 */
public class Modelzixun extends LinearLayout {

	public Modelzixun(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_zixun, this);
	}
}
