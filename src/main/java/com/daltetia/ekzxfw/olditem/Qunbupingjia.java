/*
 * Fills an item_qunbupingjia row with one MGoodsComment: a round avatar, nickname, content, an
 * optional service name, time and up to three attached images. getView inflates and tags the row,
 * the constructor looks up the widgets and attaches click handlers, and set binds the data. imgs
 * is one comma-separated string. set splits it to decide how many thumbnails show, and each
 * thumbnail's click handler splits it again to open a PhotoShow viewer.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MGoodsComment;
import com.daltetia.ekzxfw.R;

import java.util.Arrays;

public class Qunbupingjia extends BaseItem {
    public MGoodsComment item;
    public MImageView mImageView_1;
    public MImageView mImageView_2;
    public MImageView mImageView_3;
    public LinearLayout mLinearLayout_img;
    public MImageView mMImageView_touxiang;
    public TextView mTextView_content_pl;
    public TextView mTextView_fw_name_pl;
    public TextView mTextView_name_pl;
    public TextView mTextView_time_pl;

    @SuppressLint({"InflateParams"})
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_qunbupingjia, null);
        contentview.setTag(new Qunbupingjia(contentview));
        return contentview;
    }

    public Qunbupingjia(View contentview) {
        this.contentview = contentview;
        this.context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        this.contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        this.mMImageView_touxiang = (MImageView) this.contentview.findViewById(R.id.mMImageView_touxiang);
        this.mTextView_name_pl = (TextView) this.contentview.findViewById(R.id.mTextView_name_pl);
        this.mTextView_fw_name_pl = (TextView) this.contentview.findViewById(R.id.mTextView_fw_name_pl);
        this.mTextView_content_pl = (TextView) this.contentview.findViewById(R.id.mTextView_content_pl);
        this.mLinearLayout_img = (LinearLayout) this.contentview.findViewById(R.id.mLinearLayout_img);
        this.mImageView_1 = (MImageView) this.contentview.findViewById(R.id.mImageView_1);
        this.mImageView_2 = (MImageView) this.contentview.findViewById(R.id.mImageView_2);
        this.mImageView_3 = (MImageView) this.contentview.findViewById(R.id.mImageView_3);
        this.mTextView_time_pl = (TextView) this.contentview.findViewById(R.id.mTextView_time_pl);
        // Each handler reads item at click time. It passes the full split list as the gallery and
        // the entry at its own index (0, 1 or 2 for the three thumbnails) as the starting photo.
        this.mImageView_1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new PhotoShow(Qunbupingjia.this.context, Arrays.asList(Qunbupingjia.this.item.imgs.split(",")), Qunbupingjia.this.item.imgs.split(",")[0]).show();
            }
        });
        this.mImageView_2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new PhotoShow(Qunbupingjia.this.context, Arrays.asList(Qunbupingjia.this.item.imgs.split(",")), Qunbupingjia.this.item.imgs.split(",")[1]).show();
            }
        });
        this.mImageView_3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new PhotoShow(Qunbupingjia.this.context, Arrays.asList(Qunbupingjia.this.item.imgs.split(",")), Qunbupingjia.this.item.imgs.split(",")[2]).show();
            }
        });
    }

    /**
     * Must run before any thumbnail click, since the handlers read item.
     */
    public void set(MGoodsComment item) {
        this.item = item;
        this.mMImageView_touxiang.setObj(item.headImg);
        this.mMImageView_touxiang.setCircle(true);
        this.mTextView_name_pl.setText(item.nickName);
        this.mTextView_content_pl.setText(item.content);
        // An empty or null goodsName hides the service line; otherwise the name follows a fixed
        // label.
        if (TextUtils.isEmpty(item.goodsName)) {
            this.mTextView_fw_name_pl.setVisibility(View.GONE);
        } else {
            this.mTextView_fw_name_pl.setVisibility(View.VISIBLE);
            this.mTextView_fw_name_pl.setText("服务名称：" + item.goodsName);
        }
        this.mTextView_time_pl.setText(item.time);
        // With no images the whole strip collapses and the method returns early, leaving the
        // thumbnails' own visibility unchanged.
        if (TextUtils.isEmpty(item.imgs)) {
            this.mLinearLayout_img.setVisibility(View.GONE);
            return;
        }
        this.mLinearLayout_img.setVisibility(View.VISIBLE);
        // Java's split drops trailing empty entries, so "a.jpg,b.jpg," yields two entries and
        // takes case 2, showing two thumbnails and hiding the third.
        String[] data = item.imgs.split(",");
        // Four or more entries show the first three.
        switch (Math.min(data.length, 3)) {
            // The case value is the number of thumbnails shown. Each case sets the visible images'
            // sources and hides the unused views, so a reused row shows no stale pictures.
            case 1:
                this.mImageView_1.setObj(data[0]);
                this.mImageView_1.setVisibility(View.VISIBLE);
                this.mImageView_2.setVisibility(View.GONE);
                this.mImageView_3.setVisibility(View.GONE);
                return;
            case 2:
                this.mImageView_1.setObj(data[0]);
                this.mImageView_2.setObj(data[1]);
                this.mImageView_1.setVisibility(View.VISIBLE);
                this.mImageView_2.setVisibility(View.VISIBLE);
                this.mImageView_3.setVisibility(View.GONE);
                return;
            case 3:
                this.mImageView_1.setObj(data[0]);
                this.mImageView_2.setObj(data[1]);
                this.mImageView_3.setObj(data[2]);
                this.mImageView_1.setVisibility(View.VISIBLE);
                this.mImageView_2.setVisibility(View.VISIBLE);
                this.mImageView_3.setVisibility(View.VISIBLE);
                return;
            // A string holding only commas splits into zero entries and lands here, so the strip
            // is shown while the three thumbnails keep whatever state they had.
            default:
                return;
        }
    }
}
