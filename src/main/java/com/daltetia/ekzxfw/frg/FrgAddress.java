/*
 * Edits the store address as a region picked from a three-level selector plus a free-text detail
 * line. The two static fields keep the last saved values, and loaddata uses them to prefill the
 * form whenever the screen opens again. Tapping tv_address shows a DataSelectDialog over
 * AddressChoose, and onSelected writes the joined parts back. Save sends MUpdateStoreInfo with
 * only the combined address filled in. A successful response in UpdateStoreInfo closes the screen
 * and notifies FrgStoreSetting.
 */
package com.daltetia.ekzxfw.frg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.dialog.DataSelectDialog;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.utility.commons.AddressChoose;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MStoreInfo;
import com.daltetia.ekzxfw.R;

public class FrgAddress extends BaseFrg implements com.mdx.framework.dialog.DataSelectDialog.OnSelected {

    public TextView tv_address;
    /**
     * Static, so the value outlives this fragment within the process. It is written on every save
     * attempt, before the server answers.
     */
    public static String address;
    public static String city;
    public EditText et_address;
    private DataSelectDialog addressdialog;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_address);
        initView();
        loaddata();
    }

    private void initView() {
        tv_address = (TextView) findViewById(R.id.tv_address);
        et_address = (EditText) findViewById(R.id.et_address);
        // 地址选择
        AddressChoose data = new AddressChoose();
        addressdialog = new DataSelectDialog(getActivity(), data);
        addressdialog.setOnSelected(this);
    }

    public void loaddata() {
        // The form is prefilled only when a region has been saved before. Otherwise the label
        // keeps its layout text.
        if (!TextUtils.isEmpty(city)) {
            tv_address.setText(city);
            et_address.setText(address);
        }
        tv_address.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                addressdialog.show();
            }
        });
    }

    public void UpdateStoreInfo(MStoreInfo data, Son son) {
        if (data == null)
            return;
        // A non-zero error leaves the screen open, so the user can try again.
        if(son.getError() != 0)
            return;
        finish();
        Frame.HANDLES
                .sentAll("FrgStoreSetting", 0x01, null);
    }

    @Override
    public void setActionBar(ActionBar actionBar, final Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("地址");
        mHeadlayout.setRText("保存");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // onSelected replaces the label text, so if it still equals this literal, no
                // region has been chosen.
                if (tv_address.getText().toString().equals("省、市、区")) {
                    Helper.toast("请选择省、市、区", getContext());
                } else {
                    address = et_address.getText().toString();
                    city = tv_address.getText().toString();
                    // The region and detail are joined with no separator, so "XY" plus "Road 5" is
                    // sent as "XYRoad 5". Every other store field is passed as null.
                    ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), FrgAddress.this, "UpdateStoreInfo", null, null,
                            null, tv_address.getText().toString() + et_address.getText().toString(), null, null, null, null, null, null, null, null, null, null, null, null, null);
                }
            }
        });

    }

    @Override
    public void onSelected(Dialog dia, String first, String second, String thread) {
        // The three selected levels are joined directly with no separator. This joined text is
        // also what gets stored in city.
        tv_address.setText(first + second + thread);
    }
}
