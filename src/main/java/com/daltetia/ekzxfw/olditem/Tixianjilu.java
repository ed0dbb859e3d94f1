/*
 * Holds one row of an MStoreExport list, which set fills in. The title names the platform and a
 * masked account. The row also shows the record's time, its num with a minus sign in front, and a
 * state label whose colour comes from item.state.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.common.proto.MStoreExport;
import com.daltetia.ekzxfw.R;

public class Tixianjilu extends BaseItem {


    public TextView tv_title;
    public TextView tv_time;
    public TextView tv_shouru;
    public TextView tv_state;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.item_tixianjilu, null);
        convertView.setTag(new Tixianjilu(convertView));
        return convertView;
    }

    public Tixianjilu(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_time = (TextView) contentview.findViewById(R.id.tv_time);
        tv_shouru = (TextView) contentview.findViewById(R.id.tv_shouru);
        tv_state = (TextView) contentview.findViewById(R.id.tv_state);
    }

    public void set(MStoreExport item) {
        // The length check keeps getString's two 4-character cuts inside the string and apart from
        // each other; accounts of 8 or fewer characters get an empty title.
        if (item.account.length() > 8) {
            tv_title.setText("(转至" + item.platform+getString(item.account) + ")");
        } else {
            tv_title.setText("");
        }
        tv_time.setText(item.time);
        tv_shouru.setText("-"+item.num);
        // States 1 to 3 each set a label and a colour; any other value leaves both as they were,
        // which on a reused view means the previous row's state.
        switch (item.state){
            case 1:
                tv_state.setText("等待审核");
                tv_state.setTextColor(context.getResources().getColor(R.color.E3));
                break;
            case 2:
                tv_state.setText("交易关闭");
                tv_state.setTextColor(context.getResources().getColor(R.color.E5));
                break;
            case 3:
                tv_state.setText("交易成功");
                tv_state.setTextColor(context.getResources().getColor(R.color.E5));
                break;
            default:
                break;
        }
    }
    /**
     * Keeps the first and last four characters with four asterisks between them, e.g.
     * 6222001234567890 becomes 6222****7890; a string shorter than 4 makes substring throw.
     */
    public String getString(String str) {
        String qian = str.substring(0, 4);
        String hou = str.substring(str.length() - 4, str.length());
        return qian + "****" + hou;
    }
}
