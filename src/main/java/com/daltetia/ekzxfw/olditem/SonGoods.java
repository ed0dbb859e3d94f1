/*
 * Holds an item_son_goods row with a spec label and editable price and stock fields, and offers
 * listToString to join values with a separator. getView inflates and tags the row, and the
 * constructor looks up the three widgets.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltetia.ekzxfw.R;

import java.util.List;

public class SonGoods extends BaseItem {
    public EditText et_price;
    public EditText et_totle;
    public TextView tv_guige;

    @SuppressLint({"InflateParams"})
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_son_goods, null);
        contentview.setTag(new SonGoods(contentview));
        return contentview;
    }

    public SonGoods(View contentview) {
        this.contentview = contentview;
        this.context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        this.contentview.setTag(this);
        this.tv_guige = (TextView) this.contentview.findViewById(R.id.tv_guige);
        this.et_price = (EditText) this.contentview.findViewById(R.id.et_price);
        this.et_totle = (EditText) this.contentview.findViewById(R.id.et_totle);
    }

    /**
     * Appends the separator after every element, then cuts the final one: ["a","b"] with ","
     * builds "a,b," of length 4 and keeps the first 3 characters, giving "a,b". An empty list
     * returns "" before the cut, whose end index would otherwise be negative. Elements go through
     * StringBuilder.append, so null elements become "null".
     */
    public String listToString(List<?> list, String separator) {
        if (list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(separator);
        }
        // drop the trailing separator
        return sb.toString().substring(0, sb.toString().length() - separator.length());
    }
}
