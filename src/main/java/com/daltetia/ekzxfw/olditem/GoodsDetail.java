/*
 * Fills a goods record's headline block: title, current price, old price drawn struck through, and
 * sold count. The isNew field decides whether the title starts with an inline icon.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.common.proto.MScGoods;
import com.daltetia.ekzxfw.R;

public class GoodsDetail extends BaseItem {
    public TextView tv_title, tv_now_price, tv_old_price, tv_yishou, tv_shouyi;
    public LinearLayout lin_fenxiang;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_goods_detail, null);
        contentview.setTag(new GoodsDetail(contentview));
        return contentview;
    }

    public GoodsDetail(View convertView) {
        this.contentview = convertView;
        context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_now_price = (TextView) contentview.findViewById(R.id.tv_now_price);
        tv_old_price = (TextView) contentview.findViewById(R.id.tv_old_price);
        tv_yishou = (TextView) contentview.findViewById(R.id.tv_yishou);
        lin_fenxiang = (LinearLayout) contentview.findViewById(R.id.lin_fenxiang);
        tv_shouyi = (TextView) contentview.findViewById(R.id.tv_shouyi);
    }

    public void set(MScGoods item) {
        // Only isNew values 0 and 1 are handled; any other value leaves tv_title with the text it
        // already held, which on a reused view is the previous item's title.
        switch (item.isNew) {
            case 0:
                tv_title.setText(item.title);
                break;
            case 1:
                // Prefix the title with the "new" icon
                Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_xin);
                ImageSpan imgSpan = new ImageSpan(context, b);
                // "icon" is only a placeholder: the span covers all four characters, 0 to 4, so
                // the bitmap is drawn in their place and the word never shows.
                SpannableString spanString = new SpannableString("icon");
                spanString.setSpan(imgSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_title.setText(spanString);
                // append keeps the spanned text already set, so the title follows the icon instead
                // of replacing it.
                tv_title.append(item.title);
                break;
        }
        tv_now_price.setText(item.price);
        tv_old_price.setText("￥" + item.oldPrice);
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // sellCnt is joined after the fixed label with two spaces between them.
        tv_yishou.setText("已售  " + item.sellCnt);
    }

}
