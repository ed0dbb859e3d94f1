/*
 * One image cell: it shows an image by id and keeps a file string apart from it, which setData
 * never touches.
 */
package com.daltetia.ekzxfw.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltetia.ekzxfw.R;
import com.mdx.framework.Frame;
import com.mdx.framework.widget.MImageView;

/**
 * One gallery image of a service, with a button that asks FrgAddFastSellingGoods to remove it.
 */
public class ModelZiXunImage1 extends LinearLayout {
	public MImageView mMImageView;
	public ImageView mImageView;
	private String file;

	public ModelZiXunImage1(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_image_zixun, this);
		mMImageView = (MImageView) findViewById(R.id.mMImageView);
		mImageView = (ImageView) findViewById(R.id.mImageView);
		mImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passing the cell itself, under code 0, lets the receiver tell which image to
				// take out; this view does not remove itself.
				Frame.HANDLES.sentAll("FrgAddFastSellingGoods", 0, ModelZiXunImage1.this);
			}
		});
	}

	/** Shows the uploaded image. */
	public void setData(String id) {
		mMImageView.setObj(id);
	}

	public void setFile(String file) {
		this.file = file;
	}

	/**
	 * Holds only what setFile stored; null until then.
	 */
	public String getFile() {
		return file;
	}
}
