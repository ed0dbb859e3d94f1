/*
 * The user types an address and optional latitude and longitude. On commit, the address must not
 * be empty; the three values are then sent as a Pois to the calling screen, and the activity
 * closes. Nothing in this class looks up or checks the coordinates.
 */
package com.daltetia.ekzxfw.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.view.Headlayout;
import com.framewidget.view.Pois;
import com.mdx.framework.Frame;
import com.mdx.framework.utility.Helper;

/**
 * Chooses an address: the place as typed and its coordinates. It replies to the screen named by
 * extra "from" with code 3 and the Pois.
 */
public class ActWmChooseAddress extends BaseAct {
    public Headlayout mHeadlayout;
    public EditText et_address;
    public EditText et_lat;
    public EditText et_lng;
    public TextView tv_commit;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_wm_choose_address);
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        et_address = (EditText) findViewById(R.id.et_address);
        et_lat = (EditText) findViewById(R.id.et_lat);
        et_lng = (EditText) findViewById(R.id.et_lng);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        mHeadlayout.setTitle("选择地址");
        mHeadlayout.setLeftBackground(R.drawable.bt_back_n);
        mHeadlayout.setGoBack(this);
        tv_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so an address made only of spaces counts as empty and is refused.
        String address = et_address.getText().toString().trim();
        // Only the address is required; latitude and longitude may be empty or non-numeric and are
        // sent as the text typed.
        if (TextUtils.isEmpty(address)) {
            Helper.toast("请输入地址", this);
            return;
        }
        // The receiver is found by the name in the intent's "from" extra, so the opening screen
        // must set it to its own name and handle code 3.
        Frame.HANDLES.sentAll(getIntent().getStringExtra("from"), 3,
                new Pois(address, et_lat.getText().toString().trim(), et_lng.getText().toString().trim()));
        // Closes only after sending; an empty address returns early and keeps the screen open.
        finish();
    }
}
