/*
 * Holds the views of one specification row: a checkbox and two labels, linked to a CardGuige. When
 * the box is checked, OnChecked updates the card, then calls Frame.HANDLES.sentAll for "FrgGuige"
 * with code 1. ClientSnEdit takes the result of an edit request; on success it shows a toast and
 * sends to "FrgGuige" with code 2 and a null payload.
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
import com.daltetia.ekzxfw.oldCard.CardGuige;

public class Guige extends BaseItem {
    public TextView tv_title, tv_change;
    public OnChecked oncheckListener;
    public CheckBox cb_chose;
    /**
     * OnChecked reads this public field when it fires, so the field must be assigned before the
     * checkbox changes.
     */
    public CardGuige guige;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_guige, null);
        contentview.setTag(new Guige(contentview));
        return contentview;
    }

    public Guige(View convertView) {
        this.contentview = convertView;
        context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        cb_chose = (CheckBox) contentview.findViewById(R.id.cb_chose);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_change = (TextView) contentview.findViewById(R.id.tv_change);
        oncheckListener = new OnChecked();
    }

    public void ClientSnEdit(MRet data, Son s){
        // Success needs both a non-null result and error code 0 from s; otherwise nothing is shown
        // or sent.
        if (data != null && s.getError() == 0) {
            Helper.toast("修改规格成功",context);
            Frame.HANDLES.sentAll("FrgGuige", 2, null);
        }
    }
    class OnChecked implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            guige.checkChange(isChecked);
            Frame.HANDLES.sentAll("FrgGuige", 1, "");
        }
    }


}
