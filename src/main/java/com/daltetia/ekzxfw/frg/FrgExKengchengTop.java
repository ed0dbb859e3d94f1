/*
 * Shows the header of one goods item's detail page together with details about the store. The
 * constructor stores the MMiniGoods, and create then inflates the layout, binds the views and
 * sends a detail request with that item's id. The handler MStoreJyDetail fills the goods part from
 * the response and the store part from F.mMStoreInfo. Tapping the phone number opens the dialer.
 * Views must be bound before the response arrives, because the handler writes straight into them.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.fx.proto.MMiniGoods;

public class FrgExKengchengTop extends BaseFrg {

    public MImageView mImageView_bg;
    public TextView mTextView_tilte,mTextView_wenzimiaoshu,mTextView_remark,mTextView_duixiang;
    public MImageView mMImageView_top;
    public TextView mTextView_name,mTextView_address,mTextView_phone;
    public MMiniGoods mMMiniGoods;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_ex_kengcheng_top);
        initView();
        loaddata();
    }

    /**
     * mAllEx must be non-null by the time create runs, since loaddata reads its id.
     */
    public FrgExKengchengTop(MMiniGoods mAllEx){
        this.mMMiniGoods = mAllEx;
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mImageView_bg= (com.mdx.framework.widget.MImageView) findViewById(R.id.mImageView_bg);
        mTextView_tilte= (TextView) findViewById(R.id.mTextView_tilte);
        mTextView_wenzimiaoshu= (TextView) findViewById(R.id.mTextView_wenzimiaoshu);
        mTextView_remark= (TextView) findViewById(R.id.mTextView_remark);
        mTextView_duixiang= (TextView) findViewById(R.id.mTextView_duixiang);
        mMImageView_top= (com.mdx.framework.widget.MImageView) findViewById(R.id.mMImageView_top);
        mTextView_name= (TextView) findViewById(R.id.mTextView_name);
        mTextView_address= (TextView) findViewById(R.id.mTextView_address);
        mTextView_phone= (TextView) findViewById(R.id.mTextView_phone);
        mTextView_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats both null and "" as no phone, so either case shows the
                // toast instead of an empty dial.
                if (TextUtils.isEmpty(F.mMStoreInfo.phone)) {
                    Helper.toast("暂无联系电话",getContext());
                }else{
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call, so the user still confirms the call.
                    Intent it = new Intent();
                    it.setAction(Intent.ACTION_DIAL);
                    it.setData(Uri.parse("tel:" + F.mMStoreInfo.phone));
                    getContext().startActivity(it);
                }
            }
        });
        mTextView_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void MStoreJyDetail(Son son) {
        // The cast assumes this request's response is built as MScGoods; any other type would
        // throw ClassCastException here.
        MScGoods mMScGoods = (MScGoods) son.getBuild();
        mImageView_bg.setObj(mMScGoods.img);
        mTextView_tilte.setText(mMScGoods.title);
        // The description row is shown only when focusImgs has text; GONE also frees its space, so
        // an empty value leaves no blank gap.
        if (!TextUtils.isEmpty(mMScGoods.focusImgs)){
            mTextView_wenzimiaoshu.setText(mMScGoods.focusImgs);
            mTextView_wenzimiaoshu.setVisibility(View.VISIBLE);
        }else{
            mTextView_wenzimiaoshu.setVisibility(View.GONE);
        }
        // The "简介：" label is always written, so an empty or null remark still shows the label with
        // nothing after it.
        if (!TextUtils.isEmpty(mMScGoods.remark)) {
            mTextView_remark.setText("简介："+ mMScGoods.remark);
        }else{
            mTextView_remark.setText("简介：" );
        }
        mTextView_duixiang.setText("适用对象：" + mMScGoods.price);
        // From here on, the values come from F.mMStoreInfo and not from the response.
        mMImageView_top.setObj(F.mMStoreInfo.logo);
        mTextView_name.setText(F.mMStoreInfo.name);
        mTextView_address.setText("地址："+ F.mMStoreInfo.address);
        mTextView_phone.setText(F.mMStoreInfo.phone);
    }

    public void loaddata(){
        // The string argument matches the handler method MStoreJyDetail above, which reads the
        // result from the Son.
        ApisFactory.getApiMStoreJyDetail().load(getContext(), this, "MStoreJyDetail", mMMiniGoods.id);
    }

}
