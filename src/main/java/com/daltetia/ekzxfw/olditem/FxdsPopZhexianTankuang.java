/*
 * Fills the bubble shown for one point of a report chart. set takes a report object and a day
 * index, picks the bubble background from the index and writes that day's figures as HTML text.
 * Income, order and visit reports each get their own lines, and getWidth_L gives callers the
 * bubble's width.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.common.proto.MClientIncomeReport;
import com.daltetia.common.proto.MClientOrderReport;
import com.daltetia.common.proto.MClientVisitReport;
import com.daltetia.ekzxfw.R;

public class FxdsPopZhexianTankuang extends BaseItem {

	public FxdsPopZhexianTankuang(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup mViewGroup) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_fxds_pop_zhexian_tankuang, null);
		FxdsPopZhexianTankuang temp = new FxdsPopZhexianTankuang(view);
		view.setTag(temp);
		return view;
	}

	public TextView mTextView;
	public LinearLayout mLinearLayout;

	private void initView() {
		contentview.setTag(this);
		mTextView = (TextView) contentview.findViewById(R.id.mTextView);
		mLinearLayout = (LinearLayout) contentview
				.findViewById(R.id.mLinearLayout);
	}

	/**
	 * This is the standard View.getWidth, so it returns 0 until the layout has been measured and
	 * laid out.
	 */
	public int getWidth_L() {
		return mLinearLayout.getWidth();
	}

	/**
	 * position indexes the report's day list and must be below its size, or get throws. Index 4
	 * keeps the left-style background, while index 5 uses the other one. An object of none of the
	 * three report types leaves the text as it was, though the background is still set.
	 */
	public void set(Object obj, int position) {
		// position为index 根据index从5开始就变色
		if (position >= 5) {
			mLinearLayout.setBackgroundResource(R.drawable.ht_bg_df_yingshou);
		} else {
			mLinearLayout
					.setBackgroundResource(R.drawable.ht_bg_yingshou_df_left);
		}

		if (obj instanceof MClientIncomeReport) {
			mTextView.setText(Html
					.fromHtml(((MClientIncomeReport) obj).day.get(position).date
							+ "<br><br>营收<br><br>￥"
							+ ((MClientIncomeReport) obj).day.get(position).money));
		} else if (obj instanceof MClientOrderReport) {
			mTextView.setText(Html
					.fromHtml(((MClientOrderReport) obj).day.get(position).date
							+ "<br><br>下单笔数  "
							+ ((MClientOrderReport) obj).day.get(position).total
							+ "<br><br>付款订单  "
							+ ((MClientOrderReport) obj).day.get(position).payNum
							+ "<br><br>发货订单  "
							+ ((MClientOrderReport) obj).day.get(position).expressNum));
		} else if (obj instanceof MClientVisitReport) {
			mTextView.setText(Html
					.fromHtml(((MClientVisitReport) obj).day.get(position).date
							+ "<br><br>浏览人数  "
							+ ((MClientVisitReport) obj).day.get(position).userCnt
							+ "<br><br>浏览次数  "
							+ ((MClientVisitReport) obj).day.get(position).total));
		}
	}

}
