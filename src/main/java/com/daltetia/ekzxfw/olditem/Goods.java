/*
 * Binds one goods row to an MMiniGoods record and its CardGoods. getView inflates the layout, the
 * constructor finds the child views, and set fills them and records which card holds the check
 * state. The static F.isShow flag picks the mode: in one, the checkbox and change link show and
 * lin_data is hidden; in the other, only lin_data shows. Checking the box updates the card, then
 * calls Frame.HANDLES.sentAll for "FrgGoods" with code 1. set must run before any tap, because
 * both click handlers read item.id.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.frg.FrgAddFastSellingGoods;
import com.daltetia.ekzxfw.frg.FrgGoodsDetail;
import com.daltetia.ekzxfw.oldCard.CardGoods;
import com.daltetia.fx.proto.MMiniGoods;

public class Goods extends BaseItem {
    public LinearLayout clklin_goods_detail;
    public MImageView iv_goods;
    public TextView tv_title, tv_old_price, tv_new_price, tv_yishou, tv_liulan, tv_kucun;
    public CheckBox cb_chose;
    /**
     * Record from the last set call; the click handlers read its id when tapped, not when bound.
     */
    public MMiniGoods item;
    public OnChecked oncheckListener;
    /**
     * Holds the checked flag shown in cb_chose; OnChecked writes changes back to it through
     * checkChange.
     */
    public CardGoods goods;
    public TextView clktv_change;
    public LinearLayout lin_data;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_goods, null);
        contentview.setTag(new Goods(contentview));
        return contentview;
    }

    public Goods(View convertView) {
        this.contentview = convertView;
        context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        clklin_goods_detail = (LinearLayout) contentview.findViewById(R.id.clklin_goods_detail);
        lin_data = (LinearLayout) contentview.findViewById(R.id.lin_data);
        cb_chose = (CheckBox) contentview.findViewById(R.id.cb_chose);
        iv_goods = (MImageView) contentview.findViewById(R.id.iv_goods);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_old_price = (TextView) contentview.findViewById(R.id.tv_old_price);
        tv_new_price = (TextView) contentview.findViewById(R.id.tv_new_price);
        tv_yishou = (TextView) contentview.findViewById(R.id.tv_yishou);
        tv_liulan = (TextView) contentview.findViewById(R.id.tv_liulan);
        tv_kucun = (TextView) contentview.findViewById(R.id.tv_kucun);
        clktv_change = (TextView) contentview.findViewById(R.id.clktv_change);
        // Only the detail area is routed to onClick; the change link gets its own listener in set.
        clklin_goods_detail.setOnClickListener(this);
    }

    public void set(MMiniGoods item, CardGoods goods) {
        this.item = item;
        this.goods = goods;
        // A new listener is made on each bind; it reads the goods field when fired, so it acts on
        // the most recently bound card.
        oncheckListener = new OnChecked();
        iv_goods.setObj(item.logo);
        tv_title.setText(item.title);
        // An empty or null price clears the text, so a reused row never keeps the previous
        // record's price.
        if (!TextUtils.isEmpty(item.price)) {
            tv_new_price.setText(item.price);
        } else {
            tv_new_price.setText("");
        }
        if (!TextUtils.isEmpty(item.oldPrice)) {
            tv_old_price.setText("￥" + item.oldPrice);
        } else {
            tv_old_price.setText("￥");
        }
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_yishou.setText("已售" + item.sellCnt);
        tv_liulan.setText("浏览量" + item.total);
        if (F.isShow) {
            cb_chose.setVisibility(View.VISIBLE);
            clktv_change.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps lin_data's space, so the row height is the same in
            // both modes.
            lin_data.setVisibility(View.INVISIBLE);
        } else {
            cb_chose.setVisibility(View.GONE);
            clktv_change.setVisibility(View.GONE);
            lin_data.setVisibility(View.VISIBLE);
        }
        // The listener is removed before the checked state is restored, so binding a reused row
        // calls neither checkChange nor sentAll; it is attached again right after.
        cb_chose.setOnCheckedChangeListener(null);
        cb_chose.setChecked(goods.isChecked);
        cb_chose.setOnCheckedChangeListener(oncheckListener);
        clktv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens FrgAddFastSellingGoods in a TitleAct with the goods id under "mid".
                Helper.startActivity(context, FrgAddFastSellingGoods.class, TitleAct.class, "mid", item.id);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clklin_goods_detail) {
            Helper.startActivity(context,FrgGoodsDetail.class,TitleAct.class,"mid",item.id);
        }
    }

    class OnChecked implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The card is updated before the broadcast, so it already holds the new value when the
            // message goes out.
            goods.checkChange(isChecked);
            Frame.HANDLES.sentAll("FrgGoods", 1, "");
        }
    }
}
