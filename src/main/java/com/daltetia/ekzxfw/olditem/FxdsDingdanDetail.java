/*
 * Binds one MOrderGoods entry to a row with image, title, info, price and quantity, plus an edit
 * button and a tappable goods area. initView wires the edit button once. set stores the item,
 * fills the views, shows the button for one state and links the goods area to FrgGoodsDetail. The
 * edit handler reads the item field at tap time, so set must have run first.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MOrderGoods;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.frg.FrgGoodsDetail;
import com.daltetia.ekzxfw.instance.CallBackOnly;

public class FxdsDingdanDetail extends BaseItem {
    public MImageView itemstoreinfo_mimg;
    public TextView mTextView_name;
    public TextView mTextView_remark;
    public TextView mTextView_qian;
    public TextView mTextView_num;
    public ImageButton mImageButton_xiugai;
    public LinearLayout lin_goods;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(
                R.layout.item_fxds_dingdan_detail, null);
        contentview.setTag(new FxdsDingdanDetail(contentview));
        return contentview;
    }

    public FxdsDingdanDetail(View contentview) {
        this.contentview = contentview;
        this.context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        itemstoreinfo_mimg = (MImageView) contentview
                .findViewById(R.id.itemstoreinfo_mimg);
        mTextView_name = (TextView) contentview
                .findViewById(R.id.mTextView_name);
        mTextView_remark = (TextView) contentview
                .findViewById(R.id.mTextView_remark);
        mTextView_qian = (TextView) contentview
                .findViewById(R.id.mTextView_qian);
        mTextView_num = (TextView) contentview.findViewById(R.id.mTextView_num);
        mImageButton_xiugai = (ImageButton) contentview
                .findViewById(R.id.mImageButton_xiugai);
        lin_goods = (LinearLayout) contentview.findViewById(R.id.lin_goods);
        mImageButton_xiugai.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // A new dialog view is requested on each tap, and the callback below reaches it
                // through the final local.
                final View view = FxdsPopXiugaijiage.getView(context, null);
                F.showCenterDialog(context, view, new CallBackOnly() {

                    @Override
                    public void goReturnDo(Object obj) {
                        ((FxdsPopXiugaijiage) view.getTag()).set(item.id, (Dialog) obj);
                    }
                });

            }
        });
    }

    /**
     * Declared after initView but written only in set. The edit handler reads this field when
     * tapped instead of capturing a value.
     */
    public MOrderGoods item;

    public void set(final MOrderGoods item, int state, View view) {
        this.item = item;
        itemstoreinfo_mimg.setObj(item.img);
        mTextView_name.setText(item.title);
        mTextView_remark.setText(item.info);
        // Shows oldPrice after the currency sign and the count after an X, e.g. oldPrice 12.5 and
        // num 3 give ￥12.5 and X3.
        mTextView_qian.setText("￥" + item.oldPrice);
        mTextView_num.setText("X" + item.num);
        // Only state 1 shows the edit button. Every other state hides it.
        mImageButton_xiugai.setVisibility(state != 1 ? View.GONE : View.VISIBLE);
        // Replaced on every set, so the tap opens FrgGoodsDetail for the item bound last, passing
        // goodsId as the "mid" extra.
        lin_goods.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Helper.startActivity(context, FrgGoodsDetail.class,
                        TitleAct.class, "mid", item.goodsId);

            }
        });
    }

}
