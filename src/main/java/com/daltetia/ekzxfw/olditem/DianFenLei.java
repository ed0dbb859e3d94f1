/*
 * Body of a dialog that adds or edits a store category through name and sort-order fields. The
 * caller first calls one set overload with the shown Dialog: the MCate version fills the fields
 * and makes confirm send an edit request, while the fenlei_type version leaves item null so
 * confirm sends an add request. Each reply goes to the method of the same name below, which
 * toasts, sends FrgChooseStoreCate2 and closes the dialog.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.fx.proto.MCate;

public class DianFenLei extends BaseItem {
    public EditText mEditText_name;
    public EditText mEditText_bianhao;
    public EditText mEditText_paixu;
    public TextView mTextView_sure;
    public TextView mTextView_cancel;

    /**
     * Assigned only through set; cancel and both reply handlers dismiss it, so set must run before
     * any of them.
     */
    public Dialog mDialog;
    public double fenlei_type;
    /**
     * Null means add mode; non-null means this category is being edited.
     */
    public MCate item;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_dianfenlei, null);
        convertView.setTag(new DianFenLei(convertView));
        return convertView;
    }

    public DianFenLei(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);

        mEditText_name = (EditText) contentview.findViewById(R.id.mEditText_name);
        mEditText_bianhao = (EditText) contentview.findViewById(R.id.mEditText_bianhao);
        mEditText_paixu = (EditText) contentview.findViewById(R.id.mEditText_paixu);
        mTextView_sure = (TextView) contentview.findViewById(R.id.mTextView_sure);
        mTextView_cancel = (TextView) contentview.findViewById(R.id.mTextView_cancel);

        mTextView_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Name and sort order are required; a blank name or a sort order that is no number
                // shows a toast and sends nothing.
                if (( mEditText_name.getText().toString().trim()).equals("")) {
                    Helper.toast("请输入名称", context);
                } else if (!F.isNumber(mEditText_paixu.getText().toString().trim())) {
                    Helper.toast("请输入排序", context);
                } else {
                    // item picks the request: an edit sends the category id, an add sends
                    // fenlei_type instead.
                    if (item != null) {
                        // Sort text is a number here, so "3" becomes 3.0. The name goes untrimmed.
                        ApisFactory.getApiMEditStoreCate().load(context, DianFenLei.this, "MEditStoreCate", mEditText_name.getText().toString(), Double.valueOf(mEditText_paixu.getText().toString().trim()), item.id);
                    } else {
                        ApisFactory.getApiMAddStoreCate().load(context, DianFenLei.this, "MAddStoreCate", mEditText_name.getText().toString(), Double.valueOf(mEditText_paixu.getText().toString().trim()), fenlei_type);
                    }
                }
            }
        });
        mTextView_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Reply handler for the edit request; its name must match the string passed with that request.
     */
    public void MEditStoreCate(Son son) {
        Helper.toast("修改成功", context);
        Frame.HANDLES.sentAll("FrgChooseStoreCate2", 0, null);
        mDialog.dismiss();
    }

    /**
     * Reply handler for the add request; its name must match the string passed with that request.
     */
    public void MAddStoreCate(Son son) {
        Helper.toast("添加成功", context);
        Frame.HANDLES.sentAll("FrgChooseStoreCate2", 0, null);
        mDialog.dismiss();
    }


    /**
     * Add mode: item is left as it is, so confirm sends MAddStoreCate only while item is null.
     */
    public void set(Object obj, double fenlei_type) {
        mDialog = (Dialog) obj;
        this.fenlei_type = fenlei_type;
    }

    /**
     * Edit mode: fills the name with the title and the sort field with item.type made into text by
     * concatenation; item must not be null, since its title is read at once.
     */
    public void set(Object obj, MCate item) {
        mDialog = (Dialog) obj;
        this.item = item;
        mEditText_name.setText(item.title);
        mEditText_paixu.setText(item.type + "");
    }
}
