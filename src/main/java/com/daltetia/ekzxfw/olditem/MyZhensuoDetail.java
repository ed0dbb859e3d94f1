/*
 * Binds one ModelMyQz entry into an item_my_zhensuo_detail row showing a logo, a title and a
 * gender icon, plus a selection box and an edit link in edit mode. getView inflates and tags the
 * row, and the constructor looks up the widgets and wires the edit click and the check listener.
 * set must run before any click, since both handlers read item. Checking the box writes the choice
 * back into the shared model and broadcasts to FrgGoods handlers so that screen can react.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.frg.FrgAddMyFuwu;
import com.daltetia.ekzxfw.view.ModelMyQz;

public class MyZhensuoDetail extends BaseItem implements CompoundButton.OnCheckedChangeListener {
    public ModelMyQz item;
    public CheckBox mCheckBox;
    public ImageView mMImageView_sex;
    public MImageView mMImageView_top;
    public TextView mTextView_bianji;
    public TextView mTextView_name;

    @SuppressLint({"InflateParams"})
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_my_zhensuo_detail, null);
        contentview.setTag(new MyZhensuoDetail(contentview));
        return contentview;
    }

    public MyZhensuoDetail(View contentview) {
        this.contentview = contentview;
        this.context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        this.contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        this.mMImageView_top = (MImageView) this.contentview.findViewById(R.id.mMImageView_top);
        this.mTextView_name = (TextView) this.contentview.findViewById(R.id.mTextView_name);
        this.mMImageView_sex = (ImageView) this.contentview.findViewById(R.id.mMImageView_sex);

        this.mCheckBox = (CheckBox) this.contentview.findViewById(R.id.mCheckBox);
        this.mTextView_bianji = (TextView) this.contentview.findViewById(R.id.mTextView_bianji);
        // Opens FrgAddMyFuwu inside TitleAct with the entry's id passed as "id". The id is read
        // from item at click time, so it follows the last set call.
        this.mTextView_bianji.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Helper.startActivity(MyZhensuoDetail.this.context, FrgAddMyFuwu.class, TitleAct.class, "id", MyZhensuoDetail.this.item.getmMMiniGoods().id);
            }
        });
        this.mCheckBox.setOnCheckedChangeListener(this);
    }

    public void set(ModelMyQz item) {
        this.item = item;
        this.mMImageView_top.setObj(item.getmMMiniGoods().logo);
        this.mTextView_name.setText(item.getmMMiniGoods().title);

        // The listener is detached while the saved state is restored; otherwise setChecked on a
        // recycled row would fire onCheckedChanged, rewrite the model and send an unneeded
        // broadcast.
        this.mCheckBox.setOnCheckedChangeListener(null);
        this.mCheckBox.setChecked(item.isXuanzhong());
        this.mCheckBox.setOnCheckedChangeListener(this);

        // total selects the icon: 1 shows the male drawable, 2 the female drawable, and any other
        // value hides the icon so a reused row drops an old one.
        if (item.getmMMiniGoods().total.intValue() == 1) {
            this.mMImageView_sex.setImageResource(R.drawable.ekzx_ic_man_n);
            this.mMImageView_sex.setVisibility(View.VISIBLE);
        } else if (item.getmMMiniGoods().total.intValue() == 2) {
            this.mMImageView_sex.setImageResource(R.drawable.ekzx_ic_woman_n);
            this.mMImageView_sex.setVisibility(View.VISIBLE);
        } else {
            this.mMImageView_sex.setVisibility(View.GONE);
        }

        // F.isShow is one global flag, so every row shows or hides its check box and edit link
        // together.
        if (F.isShow) {
            this.mCheckBox.setVisibility(View.VISIBLE);
            this.mTextView_bianji.setVisibility(View.VISIBLE);
            return;
        }
        this.mCheckBox.setVisibility(View.GONE);
        this.mTextView_bianji.setVisibility(View.GONE);
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.item.setXuanzhong(isChecked);
        Frame.HANDLES.sentAll("FrgGoods", 1, "");
    }
}
