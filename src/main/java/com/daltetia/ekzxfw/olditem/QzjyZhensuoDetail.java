/*
 * Binds one ModelMyQz entry into an item_qzjy_zhensuo_detail row showing a logo, a title and price
 * text, plus a selection box and an edit link in edit mode. getView inflates and tags the row, and
 * the constructor looks up the widgets and wires the edit click and the check listener. set must
 * run before either handler fires, as both read item. A check change stores the choice in the
 * model and broadcasts message 1 to FrgGoods handlers.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.frg.FrgAddQzFuwu;
import com.daltetia.ekzxfw.view.ModelMyQz;

public class QzjyZhensuoDetail extends BaseItem implements CompoundButton.OnCheckedChangeListener {
    public ModelMyQz item;
    public CheckBox mCheckBox;
    public MImageView mMImageView_top;
    public TextView mTextView_bianji;
    public TextView mTextView_content;
    public TextView mTextView_name;

    @SuppressLint({"InflateParams"})
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_qzjy_zhensuo_detail, null);
        contentview.setTag(new QzjyZhensuoDetail(contentview));
        return contentview;
    }

    public QzjyZhensuoDetail(View contentview) {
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
        this.mTextView_content = (TextView) this.contentview.findViewById(R.id.mTextView_content);
        this.mCheckBox = (CheckBox) this.contentview.findViewById(R.id.mCheckBox);
        this.mTextView_bianji = (TextView) this.contentview.findViewById(R.id.mTextView_bianji);
        // Opens FrgAddQzFuwu in TitleAct with the bound entry's id as "id". item is read when
        // clicked, so the latest set call decides the target.
        this.mTextView_bianji.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Helper.startActivity(QzjyZhensuoDetail.this.context, FrgAddQzFuwu.class, TitleAct.class, "id", QzjyZhensuoDetail.this.item.getmMMiniGoods().id);
            }
        });
        this.mCheckBox.setOnCheckedChangeListener(this);
    }

    public void set(ModelMyQz item) {
        this.item = item;
        // Detaching the listener while isXuanzhong is restored stops a recycled row from firing
        // onCheckedChanged, which would overwrite the model and broadcast without any user action.
        this.mCheckBox.setOnCheckedChangeListener(null);
        this.mCheckBox.setChecked(item.isXuanzhong());
        this.mCheckBox.setOnCheckedChangeListener(this);

        this.mMImageView_top.setObj(item.getmMMiniGoods().logo);
        this.mTextView_name.setText(item.getmMMiniGoods().title);
        // price is shown as-is in the content line, with no formatting added here.
        this.mTextView_content.setText(item.getmMMiniGoods().price);

        // One global flag drives every row's edit controls at once.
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
