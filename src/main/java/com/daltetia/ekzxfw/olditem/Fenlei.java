/*
 * Holds one category row with a checkbox, a title and a second text field, plus a CardFenlei
 * reference in fenlei. A check change goes through OnChecked, which updates fenlei and sends code
 * 1 to FrgFenlei. A category edit result arrives in ClientCategoryEdit, which on success toasts
 * and sends code 2.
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
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.MRet;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.oldCard.CardFenlei;

public class Fenlei extends BaseItem {

    public TextView tv_title;
    public TextView tv_change;
    public CheckBox cb_chose;
    public OnChecked oncheckListener;
    public CardFenlei fenlei;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(
                R.layout.item_fenlei, null);
        contentview.setTag(new Fenlei(contentview));
        return contentview;
    }

    public Fenlei(View contentview) {
        this.contentview = contentview;
        this.context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        cb_chose = (CheckBox) contentview.findViewById(R.id.cb_chose);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_change = (TextView) contentview.findViewById(R.id.tv_change);
        oncheckListener = new OnChecked();

    }

    public void ClientCategoryEdit(MRet data, Son son) {
        // Success requires a non-null result and an error code of 0. Any other outcome does
        // nothing and shows no message.
        if (data != null && son.getError() == 0) {
            Helper.toast("修改分类成功", context);
            Frame.HANDLES.sentAll("FrgFenlei", 2, null);
        }
    }

    /**
     * fenlei must be assigned before a check change reaches this listener, since it is called
     * without a null check.
     */
    class OnChecked implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean state) {
            fenlei.checkChange(state);
            Frame.HANDLES.sentAll("FrgFenlei", 1, "");
        }

    }

}
