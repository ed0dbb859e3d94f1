/*
 * Renders one seller order card: the store name, item count, total price, one child row per
 * ordered good, a state label, and the action buttons allowed for that state. A caller gets a view
 * from getView, reads the holder back from the view's tag and calls set with an order before any
 * click is handled, since onClick reads item. Reject and approve send an order update at once.
 * Ship opens a centred dialog hosting FxdsPopChoosewuliu. When this holder's update reply arrives,
 * the shared DingdanPublic callback is invoked with null.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.server.api.Son;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MOrderMini;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.instance.CallBackOnly;

public class FxdsDingdanPub extends BaseItem {

	/**
	 * The context must be an MActivityActionbar, because the constructor casts it to set that
	 * activity's LoadingShow flag before binding the views.
	 */
	public FxdsDingdanPub(View view) {
		contentview = view;
		context = contentview.getContext();
		((MActivityActionbar) context).LoadingShow = true;
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup mViewGroup) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_fxds_dingdan_pub, null);
		FxdsDingdanPub temp = new FxdsDingdanPub(view);
		view.setTag(temp);
		return view;
	}

	public TextView mTextView_dingdanhao;
	public TextView mTextView_state;
	public LinearLayout mLinearLayout_content;
	public TextView mTextView_all;
	public TextView mTextView_totle;
	public LinearLayout mLinearLayout_clk;
	public TextView clk_mImageButton_jujue;
	public TextView clk_mImageButton_tongyi;
	public TextView clk_mImageButton_fahuo;

	private void initView() {
		contentview.setTag(this);
		mTextView_dingdanhao = (TextView) contentview
				.findViewById(R.id.mTextView_dingdanhao);
		mTextView_state = (TextView) contentview
				.findViewById(R.id.mTextView_state);
		mLinearLayout_content = (LinearLayout) contentview
				.findViewById(R.id.mLinearLayout_content);
		mTextView_all = (TextView) contentview.findViewById(R.id.mTextView_all);
		mTextView_totle = (TextView) contentview
				.findViewById(R.id.mTextView_totle);

		mLinearLayout_clk = (LinearLayout) contentview
				.findViewById(R.id.mLinearLayout_clk);
		clk_mImageButton_jujue = (TextView) contentview
				.findViewById(R.id.clk_mImageButton_jujue);
		clk_mImageButton_tongyi = (TextView) contentview
				.findViewById(R.id.clk_mImageButton_tongyi);
		clk_mImageButton_fahuo = (TextView) contentview
				.findViewById(R.id.clk_mImageButton_fahuo);

		clk_mImageButton_jujue.setOnClickListener(this);
		clk_mImageButton_tongyi.setOnClickListener(this);
		clk_mImageButton_fahuo.setOnClickListener(this);
	}

	public MOrderMini item;
	public LinearLayout mLinearLayout;

	/**
	 * Child rows are cleared and rebuilt on every call, so a reused card never keeps goods from an
	 * earlier order. Each row gets the order's payType along with its own goods entry.
	 */
	public void set(MOrderMini item, LinearLayout mLinearLayout) {
		this.item = item;
		this.mLinearLayout = mLinearLayout;
		mTextView_dingdanhao.setText(item.storeName);
		mTextView_totle.setText("共" + item.total + "件商品 ");
		mTextView_all.setText(Html.fromHtml("合计： <font color="
				+ context.getResources().getColor(R.color.Fa) + ">￥"
				+ item.price + "</font>"));
		mLinearLayout_content.removeAllViews();
		for (int i = 0; i < item.detail.size(); i++) {
			View view = FxdsDingdanPubSon.getView(context, null);
			FxdsDingdanPubSon holder = (FxdsDingdanPubSon) view.getTag();
			holder.set(item.detail.get(i),item.payType);
			mLinearLayout_content.addView(view);
		}
		// Only state 2 shows the button bar, and then with just the ship button. Every other
		// listed state hides the whole bar. A state not listed, such as 0, matches no case, so the
		// label text and bar visibility stay as an earlier call left them.
		switch (item.state) {
		case -1:
			mTextView_state.setText("已取消");
			mLinearLayout_clk.setVisibility(View.GONE);
			break;
		case 1:
			mTextView_state.setText("待付款");
			mLinearLayout_clk.setVisibility(View.GONE);
			break;
		case 2:
			mTextView_state.setText("待使用");
			clk_mImageButton_jujue.setVisibility(View.GONE);
			clk_mImageButton_tongyi.setVisibility(View.GONE);
			clk_mImageButton_fahuo.setVisibility(View.VISIBLE);
			mLinearLayout_clk.setVisibility(View.VISIBLE);
			break;
		case 3:
			mTextView_state.setText("待使用");
			mLinearLayout_clk.setVisibility(View.GONE);
			break;
		case 4:
			mTextView_state.setText("已使用");
			mLinearLayout_clk.setVisibility(View.GONE);
			break;
		case 5:
			mTextView_state.setText("已评价");
			mLinearLayout_clk.setVisibility(View.GONE);
			break;

		case 6:
			mTextView_state.setText("退款中");
			mLinearLayout_clk.setVisibility(View.GONE);
			break;
		case 7:
			mTextView_state.setText("退款成功");
			mLinearLayout_clk.setVisibility(View.GONE);
			break;
		case 8:
			mTextView_state.setText("退款失败");
			mLinearLayout_clk.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Reject sends status 3.0 and approve sends 2.0 for this order id. The string matches the
		// MClientOrderUpdate handler below, which receives the reply.
		if (v.getId() == R.id.clk_mImageButton_jujue) {
			// 拒单
			ApisFactory.getApiMClientOrderUpdate().load(context, this,
					"MClientOrderUpdate", item.id, 3.0);
		} else if (v.getId() == R.id.clk_mImageButton_tongyi) {
			// 同意
			ApisFactory.getApiMClientOrderUpdate().load(context, this,
					"MClientOrderUpdate", item.id, 2.0);
		} else if (v.getId() == R.id.clk_mImageButton_fahuo) {
			// 发货
			final View view = FxdsPopChoosewuliu.getView(context, null);
			// The Dialog exists only once it is shown, so the popup's holder gets the order id and
			// the Dialog inside this callback. Its cancel and confirm buttons need that Dialog to
			// close it.
			F.showCenterDialog(context, view, new CallBackOnly() {

				@Override
				public void goReturnDo(Object obj) {
					FxdsPopChoosewuliu holder = (FxdsPopChoosewuliu) view.getTag();
					holder.set(item.id, (Dialog) obj);
				}
			});
		}
	}

	/**
	 * Runs on the server reply to reject or approve. The reply is not read; the shared
	 * DingdanPublic callback is simply invoked with null.
	 */
	public void MClientOrderUpdate(Son son) {
		DingdanPublic.mCallBackOnly.goReturnDo(null);
	}
}
