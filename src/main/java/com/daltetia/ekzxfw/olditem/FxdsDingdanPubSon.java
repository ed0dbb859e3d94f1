/*
 * Holder for one ordered-good row inside an order card. It inflates the row layout, keeps its
 * views and fills them from an MOrderGoods entry plus the parent order's payment type.
 * FxdsDingdanPub creates one row per detail entry through getView and reads this holder back from
 * the view tag.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MOrderGoods;
import com.daltetia.ekzxfw.R;

public class FxdsDingdanPubSon extends BaseItem {

	public FxdsDingdanPubSon(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup mViewGroup) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_fxds_dingdan_pub_son, null);
		FxdsDingdanPubSon temp = new FxdsDingdanPubSon(view);
		view.setTag(temp);
		return view;
	}

	public MImageView itemstoreinfo_mimg;
	public TextView mTextView_name;
	public TextView mTextView_remark;
	public TextView mTextView_liyou;
	public TextView mTextView_qian;
	public TextView mTextView_num;
	public ImageView mImageView_imghuodaofukuan;

	private void initView() {
		contentview.setTag(this);
		itemstoreinfo_mimg = (MImageView) contentview
				.findViewById(R.id.itemstoreinfo_mimg);
		mTextView_name = (TextView) contentview
				.findViewById(R.id.mTextView_name);
		mTextView_remark = (TextView) contentview
				.findViewById(R.id.mTextView_remark);
		mTextView_liyou = (TextView) contentview
				.findViewById(R.id.mTextView_liyou);
		mTextView_qian = (TextView) contentview
				.findViewById(R.id.mTextView_qian);
		mTextView_num = (TextView) contentview.findViewById(R.id.mTextView_num);
		mImageView_imghuodaofukuan = (ImageView) contentview
				.findViewById(R.id.mImageView_imghuodaofukuan);
	}

	/**
	 * The price shown is oldPrice after a ￥ sign, and the count reads, for example, X2 when num is
	 * 2. The marker image is hidden only when the payment type is exactly 1; any other value,
	 * including 0, shows it.
	 */
	public void set(MOrderGoods item,int patype) {
		itemstoreinfo_mimg.setObj(item.img);
		mTextView_name.setText(item.title);
		mTextView_remark.setText(item.info);
		mTextView_qian.setText("￥" + item.oldPrice);
		mTextView_num.setText("X" + item.num);
		// 1为款到发货
		if (patype == 1) {
			mImageView_imghuodaofukuan.setVisibility(View.GONE);
		} else {
			mImageView_imghuodaofukuan.setVisibility(View.VISIBLE);
		}
	}

}
