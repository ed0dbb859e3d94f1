/*
 * Lets a store edit one long text field, chosen by the "type" extra of the launching intent and
 * prefilled from its "remark" extra. Tapping Save sends the text through the MUpdateStoreInfo call
 * in an argument slot that depends on type, and every other slot is null. The reply arrives in
 * UpdateStoreInfo, which that call names as its callback. On success it closes the screen and
 * messages FrgStoreSetting.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MStoreInfo;
import com.daltetia.ekzxfw.R;

public class Frgjianjie extends BaseFrg {


    private String remark;
    private EditText et_content;
    private int type = 1;//1:特色信息，2:母婴信息,其他:亲子教育信息

    @Override
    protected void create(Bundle savedInstanceState) {
        // An intent without the extra falls back to 1, the same as the field's default.
        type = getActivity().getIntent().getIntExtra("type",1);
        setContentView(R.layout.frg_feedback);
        remark = getActivity().getIntent().getStringExtra("remark");
        LoadingShow = true;
        initView();
    }

    void initView() {
        et_content = (EditText) findViewById(R.id.et_content);
        // A missing "remark" extra leaves the field empty, since TextView shows null text as "".
        et_content.setText(remark);
    }

    public void UpdateStoreInfo(MStoreInfo data, Son son) {
        // Acts only when a record came back and the reply's error code is 0. On any other reply
        // the screen stays open and the typed text is kept.
        if (data != null && son.getError() == 0) {
            finish();
            // Broadcasts message 1 under the name "FrgStoreSetting" after finish() has been
            // requested.
            Frame.HANDLES.sentAll("FrgStoreSetting", 1, null);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        if(type==1){
            mHeadlayout.setTitle("特色信息");
        }else if(type==2){
            mHeadlayout.setTitle("母婴信息");
        }else {
            mHeadlayout.setTitle("亲子教育信息");
        }

        mHeadlayout.setRText("保存");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text is rejected before any request is made. Whitespace-only text passes,
                // because isEmpty does not trim.
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    Toast.makeText(getContext(), "请输入特色信息", 0).show();
                } else  {
                    // The three branches differ only in which argument carries the text, so a
                    // different type value writes the text into a different store field.
                    if(type==1){
                        ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), Frgjianjie.this, "UpdateStoreInfo", null, null, et_content.getText().toString(), null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                    }else if(type==2){
                        ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), Frgjianjie.this, "UpdateStoreInfo", null, null, null, null, null, null, null, null, null, null, et_content.getText().toString(), null, null, null, null, null, null);
                    }else {
                        ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), Frgjianjie.this, "UpdateStoreInfo", null, null, null, null, null, null, null, null, null, null, null, null, et_content.getText().toString(), null, null, null, null);
                    }
                }
            }
        });
    }
}
