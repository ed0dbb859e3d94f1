/*
 * Binds one MStoreYuyue record to a row of text fields. getView inflates the layout and stores the
 * holder in the view's tag. set then fills the code, user, remark and time with fixed label
 * prefixes, and picks two status displays from state and isRead.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.common.proto.MStoreYuyue;
import com.daltetia.ekzxfw.R;

public class EkWodeYuyuedan extends BaseItem {
    public TextView mTextView_dingdanhao;
    public TextView mTextView_state;
    public TextView mTextView_state1;
    public TextView mTextView_yh;
    public TextView mTextView_qita;
    public TextView mTextView_time;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(
                R.layout.item_ek_wode_yuyuedan, null);
        contentview.setTag(new EkWodeYuyuedan(contentview));
        return contentview;
    }

    public EkWodeYuyuedan(View contentview) {
        this.contentview = contentview;
        this.context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        mTextView_dingdanhao = (TextView) contentview
                .findViewById(R.id.mTextView_dingdanhao);
        mTextView_state = (TextView) contentview
                .findViewById(R.id.mTextView_state);
        mTextView_state1 = (TextView) contentview
                .findViewById(R.id.mTextView_state1);
        mTextView_yh = (TextView) contentview.findViewById(R.id.mTextView_yh);
        mTextView_qita = (TextView) contentview
                .findViewById(R.id.mTextView_qita);
        mTextView_time = (TextView) contentview
                .findViewById(R.id.mTextView_time);
    }

    public void set(MStoreYuyue item) {
        mTextView_dingdanhao.setText("订单号：" + item.code);
        // Only state 0 takes the grey label; every other value, including negative ones, takes the
        // green label. Both branches set text and color, so a reused row keeps nothing from its
        // previous item.
        if (item.state == 0) {
            mTextView_state.setText("已过期");
            mTextView_state.setTextColor(Color.parseColor("#888888"));
        } else {
            mTextView_state.setText("进行中");
            mTextView_state.setTextColor(Color.parseColor("#3bb020"));
        }
        // String concatenation turns a null field into the text "null", e.g. a missing account
        // shows the prefix followed by null.
        mTextView_yh.setText("用户：" + item.account);
        mTextView_qita.setText("其他要求：" + item.remark);
        mTextView_time.setText("预约时间：" + item.time);
        // Only isRead 1 counts as read; 0 or any other value selects the unread drawable and text.
        // Background and text change together in both branches.
        if (item.isRead == 1) {
            mTextView_state1.setBackgroundResource(R.drawable.ekzx_bj_du_d);
            mTextView_state1.setText("已读 ");
        } else {
            mTextView_state1.setBackgroundResource(R.drawable.ekzx_bj_du_n);
            mTextView_state1.setText("未读 ");
        }
    }
}
