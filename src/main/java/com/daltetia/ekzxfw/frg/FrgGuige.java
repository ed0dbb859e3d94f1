/*
 * Lists the specs (规格) under the category code taken from the launching intent, with an edit mode
 * for selecting and deleting rows and a dialog for adding or editing a spec. create reads the
 * code, builds the views, then loaddata binds DfGuige and the ClientSnList API to the paged list.
 * The isShow field (true when not editing) and the static F.isShow (true while editing) are
 * flipped together by the header's right button and by message 10086. Server replies return by
 * method name to ClientSnEdit and ClientSnDelete, and both reload the list.
 */
package com.daltetia.ekzxfw.frg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.dataformat.DfGuige;
import com.daltetia.ekzxfw.view.Headlayout;

// 规格管理
public class FrgGuige extends BaseFrg {

    public Headlayout head;
    public MPageListView mMPageListView;
    public RelativeLayout rel_bottom;
    public CheckBox cb_choose;
    public TextView clktv_delete;
    public TextView tv_add_fenlei;

    private String code = "";
    private boolean isShow = true;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_guige);
        code = getActivity().getIntent().getStringExtra("code");
        // initView must run first, because loaddata uses the list and checkbox it looks up and the
        // code it may default to "0".
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int type, Object obj) {
        super.disposeMsg(type, obj);
        switch (type) {
            // Message 1 only redraws the current rows, while message 2 fetches them again from the
            // server.
            case 1:
                ((MAdapter) mMPageListView.getListAdapter()).notifyDataSetChanged();
                break;
            case 2:
                mMPageListView.reload();
                break;
            // Leaves edit mode from outside. It does nothing when already out of it, so repeated
            // messages are harmless.
            case 10086:
                if (!isShow) {
                    head.setRText("编辑");
                    isShow = true;
                    rel_bottom.setVisibility(View.GONE);
                    F.isShow = false;
                }
                break;
        }
    }

    private void initView() {
        head = (Headlayout) findViewById(R.id.head);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        rel_bottom = (RelativeLayout) findViewById(R.id.rel_bottom);
        cb_choose = (CheckBox) findViewById(R.id.cb_choose);
        clktv_delete = (TextView) findViewById(R.id.clktv_delete);
        tv_add_fenlei = (TextView) findViewById(R.id.tv_add_fenlei);

        head.setTitle("规格管理");
        head.setLeftBackground(R.drawable.bt_back_n);
        head.goBack(getActivity());
        head.setRText("编辑");
        head.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShow true means normal mode, so this tap enters edit mode: the label becomes
                // 完成, the bottom bar with select-all and delete appears, and F.isShow goes true.
                // The next tap reverses all three, and the list is redrawn either way.
                if (isShow) {
                    head.setRText("完成");
                    isShow = false;
                    rel_bottom.setVisibility(View.VISIBLE);
                    F.isShow = true;
                } else {
                    head.setRText("编辑");
                    isShow = true;
                    rel_bottom.setVisibility(View.GONE);
                    F.isShow = false;
                }
                ((MAdapter) mMPageListView.getListAdapter()).notifyDataSetChanged();
            }
        });

        cb_choose.setOnCheckedChangeListener(click);
        // With no code extra, "0" is used both for the spec list query and as the code sent when
        // adding.
        if (TextUtils.isEmpty(code))
            code = "0";
        clktv_delete.setOnClickListener(this);
        tv_add_fenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null id and an empty name open the dialog in add mode, with the reply routed
                // back to this fragment.
                showSpecDialog(getContext(), FrgGuige.this, code, null, "");
            }
        });
    }

    /**
     * The spec dialog of 添加 (id null) and of a row's 修改 (the spec's id, its name filled in).
     * The reply goes to target's ClientSnEdit.
     */
    public static void showSpecDialog(final Context context, final Object target, final String code, final String id, String name) {
        final Dialog mdialog = new Dialog(context, R.style.MyDialog);
        mdialog.setContentView(R.layout.dialog_add_guige);
        mdialog.setCanceledOnTouchOutside(true);
        TextView tv_no = (TextView) mdialog.findViewById(R.id.tv_no);
        TextView tv_yes = (TextView) mdialog.findViewById(R.id.tv_yes);
        final EditText et_guige_name = (EditText) mdialog.findViewById(R.id.et_guige_name);
        final EditText et_guige_paixu = (EditText) mdialog.findViewById(R.id.et_guige_paixu);
        et_guige_name.setText(name);

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is checked before the order number, so with both empty only the name
                // toast appears. The dialog stays open until both are filled.
                if (TextUtils.isEmpty(et_guige_name.getText().toString())) {
                    Helper.toast("请输入规格名称", context);
                } else if (TextUtils.isEmpty(et_guige_paixu.getText().toString())) {
                    Helper.toast("请输入规格排序号", context);
                } else {
                    ApisFactory.getApiMClientSnEdit().load(context, target, "ClientSnEdit",
                            et_guige_name.getText().toString(), Double.valueOf(et_guige_paixu.getText().toString()), code, id);
                    // The dialog closes only after the request is sent. The order text goes
                    // through Double.valueOf, so "3" is sent as 3.0.
                    mdialog.dismiss();
                }
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mdialog.dismiss();
            }
        });

        mdialog.show();
    }

    /**
     * The select-all listener pushes the checkbox state to every row through DfGuige.setAllChoice,
     * then redraws.
     */
    CompoundButton.OnCheckedChangeListener click = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ((DfGuige) mMPageListView.getDataFormat()).setAllChoice(isChecked);
            ((MAdapter) mMPageListView.getListAdapter()).notifyDataSetChanged();
        }
    };

    public void loaddata() {
        // The same code feeds both the row format and the list query.
        mMPageListView.setDataFormat(new DfGuige(code));
        mMPageListView.setApiUpdate(ApisFactory.getApiMClientSnList().set(code));
        mMPageListView.reload();
        mMPageListView.setOnDataLoaded(new MListView.OnDataLoaded() {
            @Override
            public void onReload() {
                // On each reload the select-all box is cleared. The listener is detached first so
                // that setChecked does not call setAllChoice on the new rows.
                cb_choose.setOnCheckedChangeListener(null);
                cb_choose.setChecked(false);
                cb_choose.setOnCheckedChangeListener(click);
            }

            @Override
            public void onDataLoaded(Son son) {

                ((MAdapter) mMPageListView.getListAdapter()).setOnNotifyChangedListener(new MAdapter.OnNotifyChangedListener() {
                    @Override
                    public void onNotifyChanged(MAdapter adapter) {
                        // After each load a new adapter listener keeps the box in step with
                        // whether all rows are checked. Detaching click stops this setChecked from
                        // running select-all again and firing another notify.
                        cb_choose.setOnCheckedChangeListener(null);
                        cb_choose.setChecked(((DfGuige) mMPageListView.getDataFormat()).setAllChecked());
                        cb_choose.setOnCheckedChangeListener(click);
                    }
                });
            }
        });
    }

    public void ClientSnEdit(MRet data, Son s) {
        // Add and edit replies both land here, so the add-success toast also shows after an edit.
        // A null result or a nonzero error leaves the list untouched.
        if (data != null && s.getError() == 0) {
            Helper.toast("添加规格成功", getContext());
            mMPageListView.reload();
        }
    }

    public void ClientSnDelete(MRet data, Son s) {
        if (data != null && s.getError() == 0) {
            Helper.toast("删除规格成功", getContext());
            mMPageListView.reload();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clktv_delete) {
            // GetCateIds gives "" or a lone "," when nothing is selected, and either counts as no
            // selection. Otherwise the id string is sent to the delete API, and its reply comes
            // back to ClientSnDelete.
            if (((DfGuige) mMPageListView.getDataFormat()).GetCateIds().equals("") || ((DfGuige) mMPageListView.getDataFormat()).GetCateIds().equals(",")) {
                Helper.toast("请选择要删除的规格", getContext());
            } else {
                ApisFactory.getApiMClientSnDelete().load(getContext(), FrgGuige.this, "ClientSnDelete",
                        ((DfGuige) mMPageListView.getDataFormat()).GetCateIds());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // F.isShow is static, so it is cleared here in case the screen closes while still in edit
        // mode.
        F.isShow = false;
    }
}
