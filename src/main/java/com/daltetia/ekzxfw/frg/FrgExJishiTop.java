/*
 * Header panel for one goods entry. The entry passed to the constructor supplies the id, and
 * create lays out the views and calls loaddata. The MStoreMyDetail reply then fills the image,
 * title, hasSn, price and remark into the views.
 */
package com.daltetia.ekzxfw.frg;

import android.os.Bundle;
import android.widget.TextView;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.ekzxfw.R;
import com.daltetia.fx.proto.MMiniGoods;

public class FrgExJishiTop extends BaseFrg {
    public MImageView mImageView_tou;
    public TextView mTextView_nianling;
    public TextView mTextView_jiguan;
    public TextView mTextView_name;
    public TextView mTextView_remark;
    /**
     * Set only by the constructor; it must be non-null before create runs, since loaddata reads
     * its id.
     */
    public MMiniGoods mMMiniGoods;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_ex_jishi_top);
        initView();
        loaddata();
    }

    public FrgExJishiTop(MMiniGoods mMMiniGoods) {
        this.mMMiniGoods = mMMiniGoods;
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mImageView_tou = (MImageView) findViewById(R.id.mImageView_tou);

        mTextView_name = (TextView) findViewById(R.id.mTextView_name);
        mTextView_nianling = (TextView) findViewById(R.id.mTextView_nianling);
        mTextView_jiguan = (TextView) findViewById(R.id.mTextView_jiguan);
        mTextView_remark = (TextView) findViewById(R.id.mTextView_remark);
    }

    public void MStoreMyDetail(Son son) {
        MScGoods mMScGoods = (MScGoods) son.getBuild();
        mImageView_tou.setObj(mMScGoods.img);
        mTextView_name.setText(mMScGoods.title);
        // hasSn is turned into text by adding it to "", so setText does not take it as a resource
        // id.
        mTextView_nianling.setText("" + mMScGoods.hasSn);
        mTextView_jiguan.setText(mMScGoods.price);
        mTextView_remark.setText(mMScGoods.remark);
        // total chooses the icon beside the title: 1 gives the man icon and 2 the woman icon,
        // while any other value leaves the title's drawables unchanged.
        if (mMScGoods.total.intValue() == 1) {
            mTextView_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ekzx_ic_man_n, 0);
        } else if (mMScGoods.total.intValue() == 2) {
            mTextView_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ekzx_ic_woman_n, 0);
        }
    }

    public void loaddata() {
        ApisFactory.getApiMStoreMyDetail().load(getContext(), this, "MStoreMyDetail", mMMiniGoods.id);
    }
}
