/*
 * Shows one order's details and lets the user act on it, using the order id from the hosting
 * activity's intent extra "mid". create binds the views and requests the order; the load call
 * names MOrderInfo as the method that takes the reply, and it fills the address, item rows,
 * coupon, shipping, note, refund reason, totals and a status label. The two update buttons send
 * MClientOrderUpdate, whose reply posts message 1 so this screen finishes. The ship button opens a
 * shipping dialog that message 2 later feeds; message 0 reloads the order.
 */
package com.daltetia.ekzxfw.frg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MOrder;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.instance.CallBackOnly;
import com.daltetia.ekzxfw.olditem.FxdsDingdanDetail;
import com.daltetia.ekzxfw.olditem.FxdsPopChoosewuliu;

public class FrgDingdanDetail extends BaseFrg {
    /**
     * Set only in MOrderInfo; onClick reads its id and phone, so those clicks expect a loaded
     * order.
     */
    public MOrder mMOrder;
    public LinearLayout mLinearLayout, mLinearLayout_xian, mLinearLayout_fangshi, mLinearLayout_content, mLinearLayout_danhao, mLinearLayout_time, mLinearLayout_youhuiquan, mLinearLayout_liuyan, mLinearLayout_liyou;
    public TextView mTextView_name, mTextView_phone, mTextView_num, mTextView_youhui, mTextView_fangshi, mTextView_fangshio, mTextView_all,
            mTextView_time_hua, mTextView_liuyan_hua, mTextView_youhuio, mTextView_dingdanhao, mTextView_time, mTextView_danhap,
            mTextView_danhao, mTextView_liuyan, mTextView_liyou, mTextView_liyan, mTextView_wenzi;
    public TextView mEditText_time;
    public ImageButton clk_mImageButton_jujue, clk_mImageButton_tongyi, clk_mImageButton_fahuo;
    /**
     * Order id reused by every reload and handed to the shipping dialog.
     */
    public String mid;

    @Override
    protected void create(final Bundle savedInstanceState) {
        setContentView(R.layout.frg_dingdan_detail);
        // Read from the activity's intent, not fragment arguments, so the id must be put on the
        // Intent that starts the host.
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("订单详情");
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        // Messages arrive through Frame.HANDLES; 0 refreshes, 1 closes, 2 updates the open
        // shipping dialog.
        switch (what) {
            case 0:
                // Re-requests the order and posts 0 to FrgFxdsDingdan.
                ApisFactory.getApiMOrderInfo().load(getContext(), FrgDingdanDetail.this, "MOrderInfo", mid);
                Frame.HANDLES.sentAll("FrgFxdsDingdan", 0, null);
                break;
            case 1:
                finish();
                break;
            case 2:
                // expressPopView is assigned only when the ship button is clicked, so message 2
                // assumes that dialog was opened first.
                FxdsPopChoosewuliu holder = (FxdsPopChoosewuliu) expressPopView.getTag();
                holder.setText(obj);
                break;
            default:
                break;
        }
    }

    private void initView() {
        mLinearLayout_liuyan = (LinearLayout) findViewById(R.id.mLinearLayout_liuyan);
        mLinearLayout_time = (LinearLayout) findViewById(R.id.mLinearLayout_time);
        mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
        mTextView_name = (TextView) findViewById(R.id.mTextView_name);
        mTextView_num = (TextView) findViewById(R.id.mTextView_num);
        mTextView_youhui = (TextView) findViewById(R.id.mTextView_youhui);
        mTextView_fangshio = (TextView) findViewById(R.id.mTextView_fangshio);
        mTextView_fangshi = (TextView) findViewById(R.id.mTextView_fangshi);
        mTextView_all = (TextView) findViewById(R.id.mTextView_all);
        mTextView_time_hua = (TextView) findViewById(R.id.mTextView_time_hua);
        mTextView_liuyan_hua = (TextView) findViewById(R.id.mTextView_liuyan_hua);
        mTextView_phone = (TextView) findViewById(R.id.mTextView_phone);
        mTextView_youhuio = (TextView) findViewById(R.id.mTextView_youhuio);
        mTextView_dingdanhao = (TextView) findViewById(R.id.mTextView_dingdanhao);
        mTextView_time = (TextView) findViewById(R.id.mTextView_time);
        mLinearLayout_content = (LinearLayout) findViewById(R.id.mLinearLayout_content);
        mLinearLayout_xian = (LinearLayout) findViewById(R.id.mLinearLayout_xian);
        mLinearLayout_youhuiquan = (LinearLayout) findViewById(R.id.mLinearLayout_youhuiquan);
        mLinearLayout_fangshi = (LinearLayout) findViewById(R.id.mLinearLayout_fangshi);
        mLinearLayout_danhao = (LinearLayout) findViewById(R.id.mLinearLayout_danhao);
        mTextView_danhap = (TextView) findViewById(R.id.mTextView_danhap);
        mTextView_danhao = (TextView) findViewById(R.id.mTextView_danhao);
        mEditText_time = (TextView) findViewById(R.id.mEditText_time);
        mTextView_liuyan = (TextView) findViewById(R.id.mTextView_liuyan);
        mLinearLayout_liyou = (LinearLayout) findViewById(R.id.mLinearLayout_liyou);
        mTextView_liyou = (TextView) findViewById(R.id.mTextView_liyou);
        mTextView_liyan = (TextView) findViewById(R.id.mTextView_liyan);
        clk_mImageButton_jujue = (ImageButton) findViewById(R.id.clk_mImageButton_jujue);
        clk_mImageButton_tongyi = (ImageButton) findViewById(R.id.clk_mImageButton_tongyi);
        clk_mImageButton_fahuo = (ImageButton) findViewById(R.id.clk_mImageButton_fahuo);
        mTextView_wenzi = (TextView) findViewById(R.id.mTextView_wenzi);
        clk_mImageButton_jujue.setOnClickListener(this);
        clk_mImageButton_tongyi.setOnClickListener(this);
        clk_mImageButton_fahuo.setOnClickListener(this);
        mTextView_phone.setOnClickListener(this);
    }

    /**
     * Same request as message 0, without notifying the list screen.
     */
    public void loaddata() {
        ApisFactory.getApiMOrderInfo().load(getContext(), this, "MOrderInfo", mid);
    }

    public void MOrderInfo(Son son) {
        mMOrder = (MOrder) son.getBuild();
        // Visibility is rewritten for every item, so the last item decides: types [2, 1] leave
        // shipping, tracking and time rows visible, [1, 2] hide them; an empty list leaves the
        // layout defaults.
        for (int i = 0; i < mMOrder.detail.size(); i++) {
            if (mMOrder.detail.get(i).type == 2) {
                mLinearLayout_fangshi.setVisibility(View.GONE);
                mTextView_fangshi.setVisibility(View.GONE);
                mLinearLayout_danhao.setVisibility(View.GONE);
                mTextView_danhao.setVisibility(View.GONE);
                mLinearLayout_time.setVisibility(View.GONE);
            } else {
                mLinearLayout_fangshi.setVisibility(View.VISIBLE);
                mTextView_fangshi.setVisibility(View.VISIBLE);
                mLinearLayout_danhao.setVisibility(View.VISIBLE);
                mTextView_danhao.setVisibility(View.VISIBLE);
                mLinearLayout_time.setVisibility(View.VISIBLE);
            }
        }
        mTextView_name.setText(mMOrder.address.name);
        mTextView_phone.setText(mMOrder.address.phone);
        mTextView_dingdanhao.setText(mMOrder.storeName);
        mTextView_time.setText(mMOrder.time);
        // Cleared first so a reload after message 0 does not append a second copy of the rows.
        mLinearLayout_content.removeAllViews();
        for (int i = 0; i < mMOrder.detail.size(); i++) {
            View view = FxdsDingdanDetail.getView(getContext(), null);
            FxdsDingdanDetail holder = (FxdsDingdanDetail) view.getTag();
            // Each row also gets the order state and the outer layout.
            holder.set(mMOrder.detail.get(i), mMOrder.state, mLinearLayout);
            mLinearLayout_content.addView(view);
        }
        // An empty or null coupon string hides both coupon views.
        if (TextUtils.isEmpty(mMOrder.couponInfo)) {
            mLinearLayout_youhuiquan.setVisibility(View.GONE);
            mTextView_youhui.setVisibility(View.GONE);
        } else {
            mTextView_youhuio.setText(mMOrder.couponInfo);
        }
        // No shipping record hides the method and tracking rows even if the item loop just showed
        // them; the time row stays as the loop left it.
        if (mMOrder.press == null) {
            mLinearLayout_fangshi.setVisibility(View.GONE);
            mTextView_fangshi.setVisibility(View.GONE);
            mLinearLayout_danhao.setVisibility(View.GONE);
            mTextView_danhao.setVisibility(View.GONE);
        } else {
            // Only the exact string "0" gets the free-shipping label; price "12" gives the name,
            // two spaces, then "￥12".
            if (mMOrder.press.price.equals("0")) {
                mTextView_fangshio.setText(mMOrder.press.name + " 包邮");
            } else {
                mTextView_fangshio.setText(mMOrder.press.name + "  ￥" + mMOrder.press.price);
            }
            mTextView_danhap.setText(mMOrder.press.code);
        }
        if (TextUtils.isEmpty(mMOrder.info)) {
            mLinearLayout_liuyan.setVisibility(View.GONE);
            mTextView_liuyan_hua.setVisibility(View.GONE);
        } else {
            mTextView_liuyan.setText(mMOrder.info);
        }
        if (TextUtils.isEmpty(mMOrder.backReason)) {
            mLinearLayout_liyou.setVisibility(View.GONE);
            mTextView_liyan.setVisibility(View.GONE);
        } else {
            mTextView_liyou.setText(mMOrder.backReason);
        }
        // For total 3 this reads "共3件商品".
        mTextView_num.setText("共" + mMOrder.total + "件商品");
        // The paid amount is wrapped in a font tag whose color is the resource's int value, parsed
        // by Html.fromHtml.
        mTextView_all.setText(Html.fromHtml(" 实付： <font color=" + getResources().getColor(R.color.Fa) + ">" + mMOrder.price + "元</font>"));
        // Overwrites the time text set above with a status label for states 1, 3 to 8 and -1; any
        // other state, such as 2, keeps the time.
        switch (mMOrder.state) {
            case 1:
                mTextView_time.setText("待付款");
                break;
            case 3:
                mTextView_time.setText("待使用");
                break;
            case 4:
                mTextView_time.setText("已使用");
                break;
            case 5:
                mTextView_time.setText("已评价");
                break;
            case 6:
                mTextView_time.setText("退款中");
                break;
            case 7:
                mTextView_time.setText("退款成功");
                break;
            case 8:
                mTextView_time.setText("退款失败");
                break;
            case -1:
                mTextView_time.setText("已取消");
                break;
        }
    }

    /**
     * Holds the shipping dialog's view so disposeMsg case 2 can reach its holder later.
     */
    public View expressPopView;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clk_mImageButton_jujue) {
            // The two buttons send the same update for this order and differ only in the numeric
            // value, 3 here and 2 below.
            ApisFactory.getApiMClientOrderUpdate().load(getContext(), FrgDingdanDetail.this, "MClientOrderUpdate", mMOrder.id, 3d);
        } else if (v.getId() == R.id.clk_mImageButton_tongyi) {
            ApisFactory.getApiMClientOrderUpdate().load(getContext(), FrgDingdanDetail.this, "MClientOrderUpdate", mMOrder.id, 2d);
        } else if (v.getId() == R.id.clk_mImageButton_fahuo) {
            // A new view is built per click and replaces the previous one.
            expressPopView = FxdsPopChoosewuliu.getView(getContext(), null);
            F.showCenterDialog(getContext(), expressPopView, new CallBackOnly() {
                @Override
                public void goReturnDo(Object obj) {
                    FxdsPopChoosewuliu holder = (FxdsPopChoosewuliu) expressPopView.getTag();
                    // The callback gets the Dialog, so the holder can work on this order id and
                    // dismiss that dialog itself.
                    holder.set(mid, (Dialog) obj);
                }
            });
        } else if (v.getId() == R.id.mTextView_phone) {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            Intent it = new Intent();
            it.setAction(Intent.ACTION_DIAL);
            it.setData(Uri.parse("tel:" + mMOrder.address.phone));
            getContext().startActivity(it);
        }
    }

    public void MClientOrderUpdate(Son son) {
        // The name list includes this class, whose disposeMsg handles 1 by finishing.
        Frame.HANDLES.sentAll("FrgFxdsDingdan,FrgDingdanDetail", 1, null);
    }
}
