/*
 * Shows a form for a courier option (name, price, free-shipping threshold, default flag) and sends
 * it to the store-express edit API. With from == 2 the fields are prefilled from the passed
 * MStoreExpress and its id goes out as mid; otherwise mid stays null. The "StoreExpress" string
 * passed to load matches the callback method below, which broadcasts a refresh and closes the
 * screen.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MStoreExpress;
import com.daltetia.ekzxfw.R;
import com.daltetia.fx.proto.ApisFactory;

public class FrgAddKuaidi extends BaseFrg {
    private MStoreExpress item;
    /**
     * Read by loaddata, StoreExpress and setActionBar: 1 selects the add texts, 2 selects prefill
     * and edit texts, and any other value matches neither case.
     */
    private int from;
    public EditText et_kuaidi;
    public EditText et_price;
    public EditText et_baoyou;
    public CheckBox cb_moren;
    public Button btn_add;
    /**
     * Default flag as 0 or 1, written by the checkbox listener and by loaddata and passed to the
     * API as a double.
     */
    private double isChoose = 0;
    /**
     * Stays null unless loaddata copies item.id in edit mode.
     */
    private String mid = null;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_add_kuaidi);
        // getExtras() must be non-null here; if the key is absent getInt yields 0, which matches
        // neither mode.
        from = getActivity().getIntent().getExtras().getInt("from");
        item = (MStoreExpress)getActivity().getIntent().getSerializableExtra("data");

        // initView must run first because loaddata writes into the views it looks up.
        initView();
        loaddata();
    }


    private void initView() {
        et_kuaidi = (EditText) findViewById(R.id.et_kuaidi);
        et_price = (EditText) findViewById(R.id.et_price);
        et_baoyou = (EditText) findViewById(R.id.et_baoyou);
        cb_moren = (CheckBox) findViewById(R.id.cb_moren);
        btn_add = (Button) findViewById(R.id.btn_add);
        cb_moren.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isChoose = 1;
                } else {
                    isChoose = 0;
                }
            }
        });
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_kuaidi.getText().toString())) {
                    Helper.toast("请输入快递名称",getContext());
                }else if (TextUtils.isEmpty(et_price.getText().toString())) {
                    Helper.toast("请输入快递价格",getContext());
                }else {
                    String full;
                    // An empty free-shipping field is sent as "0" rather than as empty text.
                    if (TextUtils.isEmpty(et_baoyou.getText().toString())) {
                        full = "0";
                    }else {
                        full = et_baoyou.getText().toString();
                    }
                    ApisFactory.getApiMEditStoreExpress()
                            .load(getActivity(), FrgAddKuaidi.this, "StoreExpress", et_kuaidi.getText().toString(),
                            et_price.getText().toString(), full, isChoose, mid);
                }
            }
        });
    }

    public void loaddata() {
            if(from == 2) {
                et_kuaidi.setText(item.name);
                et_price.setText(item.price);
                et_baoyou.setText(item.full);
                // setChecked also fires the checkbox listener, and an isDefault outside 0 and 1
                // leaves the box unchanged; in both cases the next line sets isChoose from the raw
                // value.
                switch (item.isDefault) {
                    case 0:
                        cb_moren.setChecked(false);
                        break;
                    case 1:
                        cb_moren.setChecked(true);
                        break;
                }
                isChoose = item.isDefault;
                mid = item.id;
            }
    }

    /**
     * Returns without feedback when data is null or the response carries an error; on success it
     * sends action 1 to handlers registered as "FrgWuliuSetting" before the toast and finish.
     */
    public void StoreExpress(MRet data, Son obj) {
        if (data == null || obj.getError() != 0)
            return;
        Frame.HANDLES.sentAll("FrgWuliuSetting",1,null);
        switch (from) {
            case 1:
                Helper.toast("添加物流成功",getContext());
                break;
            case 2:
                Helper.toast("物流信息修改成功",getContext());
                break;
        }
        getActivity().finish();
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        switch (from) {
            case 1:
                mHeadlayout.setTitle("新增物流");
                break;
            case 2:
                mHeadlayout.setTitle("修改物流");
                break;
        }
    }
}
