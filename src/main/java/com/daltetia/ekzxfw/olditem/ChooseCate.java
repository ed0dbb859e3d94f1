/*
 * Swipeable list row for picking a store category: a left swipe uncovers a delete button, a tap on
 * the row writes this category's id into one of three fields of a shared MStoreInfo, and the edit
 * link opens a DianFenLei dialog for this category. set must run before any tap, since every
 * listener reads the item, store info and adapter it stores. After a delete reply, the message
 * FrgChooseStoreCate2 with code 0 goes out through Frame.HANDLES.
 */
package com.daltetia.ekzxfw.olditem;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.SwipMoreView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MStoreInfo;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.ada.AdaChooseCateXiugai;
import com.daltetia.ekzxfw.instance.CallBackOnly;
import com.daltetia.fx.proto.MCate;

public class ChooseCate extends SwipMoreView {
    public LinearLayout mLinearLayout_delete;
    public RelativeLayout mRelativeLayout_content;
    public Button mButton_delete;

    public TextView tv_title;
    public TextView tv_xiugai;

    public AdaChooseCateXiugai mAdaChooseCateXiugai;
    public MCate item;
    public MStoreInfo mMStoreInfo;
    /**
     * Picks which MStoreInfo field a tap fills: 1 for cateId, 2 for myCateId, any other value for
     * jyCateId.
     */
    public double fenlei_type;

    public ChooseCate(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_choose_cate_xiugai, this);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_xiugai = (TextView) findViewById(R.id.tv_xiugai);
        mRelativeLayout_content = (RelativeLayout) findViewById(R.id.mRelativeLayout_content);
        mLinearLayout_delete = (LinearLayout) findViewById(R.id.mLinearLayout_delete);
        mButton_delete = (Button) findViewById(R.id.mButton_delete);

        tv_xiugai.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh dialog view is inflated on every tap, so nothing typed carries over
                // between edits.
                final View dialogView = DianFenLei.getView(getContext(), null);

                F.showCenterDialogAn(ChooseCate.this.getContext(), dialogView, new CallBackOnly() {
                    @Override
                    public void goReturnDo(Object obj) {
                        DianFenLei dianFenLei = (DianFenLei) dialogView.getTag();
                        dianFenLei.set(obj, item);
                    }
                });
            }
        });

        mRelativeLayout_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With fenlei_type 2, only myCateId takes item.id; the other two ids keep their
                // values.
                if (fenlei_type == 1) {
                    mMStoreInfo.cateId = item.id;
                } else if (fenlei_type == 2) {
                    mMStoreInfo.myCateId = item.id;
                } else {
                    mMStoreInfo.jyCateId = item.id;
                }
                // The highlight changes only when set runs again for each row, which this adapter
                // refresh is meant to bring about.
                mAdaChooseCateXiugai.notifyDataSetChanged();
            }
        });

        mButton_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The string names the reply handler below, so it must stay in step with the name
                // of MDelStoreCate.
                ApisFactory.getApiMDelStoreCate().load(getContext(), ChooseCate.this, "MDelStoreCate", item.id);
            }
        });
    }

    /**
     * Ignores the reply content and only sends the FrgChooseStoreCate2 message.
     */
    public void MDelStoreCate(Son son) {
        Frame.HANDLES.sentAll("FrgChooseStoreCate2", 0, null);
    }

    public void set(AdaChooseCateXiugai adaChooseCateXiugai, MCate item, boolean isShow, MStoreInfo mMStoreInfo, double fenlei_type) {
        this.mAdaChooseCateXiugai = adaChooseCateXiugai;
        this.item = item;
        this.mMStoreInfo = mMStoreInfo;
        this.fenlei_type = fenlei_type;

        tv_title.setText(item.title);

        if (isShow) {
            tv_xiugai.setVisibility(View.VISIBLE);
        } else {
            tv_xiugai.setVisibility(View.GONE);
        }

        // A row turns green when its id matches any of the three stored ids, not only the field
        // its fenlei_type writes; otherwise it is set back to white, which a recycled row needs.
        if (item.id.equals(mMStoreInfo.cateId) || item.id.equals(mMStoreInfo.myCateId) || item.id.equals(mMStoreInfo.jyCateId)) {
            mRelativeLayout_content.setBackgroundColor(Color.parseColor("#3BB020"));
        } else {
            mRelativeLayout_content.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Only leftward swipes are allowed: the content layer slides aside and the delete layout shows
     * behind it.
     */
    @Override
    public boolean swipLeftAble() {
        return true;
    }

    @Override
    public boolean swipRightAble() {
        return false;
    }

    @Override
    public View swipView() {
        return mRelativeLayout_content;
    }

    @Override
    public View moreView() {
        return mLinearLayout_delete;
    }
}
