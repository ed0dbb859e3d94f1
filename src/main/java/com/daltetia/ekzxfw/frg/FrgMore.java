/*
 * Shows the store's logo, name and phone on a menu screen and opens other screens from its rows.
 * create builds the layout, binds the views and click handlers, then requests store info. The
 * framework answers through the StoreInfo method, which keeps the result, fills the header and
 * notifies other screens. Sending message 1 to this fragment repeats the request, so other code
 * can trigger a refresh. onClick opens each row's screen inside TitleAct.
 */
package com.daltetia.ekzxfw.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MStoreInfo;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;

public class FrgMore extends BaseFrg {
    public MImageView iv_logo;
    public RelativeLayout mRelativeLayout_logo;
    public TextView tv_store_name, tv_phone;
    /**
     * Clickable rows and header views; findVMethod binds each one to the view with the same id in
     * frg_more, and initView routes every row's clicks to onClick.
     */
    public RelativeLayout clkrel_wodequnzu, clkrel_yueyue, clkrel_fankui, clkrel_store_setting,
            clkrel_shourutixian, clkrel_shujutongji, clkrel_message, clkrel_setting, rl_jishi, rl_recharge;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_more);
        // initView runs before loaddata so that the views StoreInfo writes to are already bound
        // when a reply arrives.
        initView();
        loaddata();
    }


    private void initView() {
        findVMethod();
        iv_logo.setCircle(true);
        clkrel_store_setting.setOnClickListener(this);
        clkrel_shourutixian.setOnClickListener(this);
        clkrel_shujutongji.setOnClickListener(this);
        clkrel_message.setOnClickListener(this);
        clkrel_setting.setOnClickListener(this);
        clkrel_yueyue.setOnClickListener(this);
        clkrel_wodequnzu.setOnClickListener(this);
        clkrel_fankui.setOnClickListener(this);
        rl_jishi.setOnClickListener(this);
        rl_recharge.setOnClickListener(this);
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 1:
                // Message 1 makes the same request as loaddata, so the reply again goes to
                // StoreInfo.
                ApisFactory.getApiMGetStoreInfo().load(getActivity(), this, "StoreInfo");
                break;
        }
    }

    public void loaddata() {
        // The string "StoreInfo" names the method below that receives the result, so the string
        // and the method name must stay in step.
        ApisFactory.getApiMGetStoreInfo().load(getActivity(), this, "StoreInfo");
    }

    /**
     * Last successful store info; it is null until the first good reply, and onClick reads it for
     * the balance.
     */
    private MStoreInfo data;

    public void StoreInfo(MStoreInfo data, Son son) {
        // A null result or a nonzero error code leaves the cached data and the views as they were.
        if (data != null && son.getError() == 0) {
            this.data = data;
            // The shared copy in F gives other screens the same store info without loading it
            // again.
            F.mMStoreInfo = data;

            iv_logo.setObj(data.logo);
            tv_store_name.setText(data.name);
            // The phone is shown in parentheses, for example "(123)".
            tv_phone.setText("(" + data.phone + ")");
            // After each successful load, message 0 goes to the handlers registered under
            // "FrgFxdsMain".
            Frame.HANDLES.sentAll("FrgFxdsMain", 0, null);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clkrel_store_setting) {
            Helper.startActivity(getActivity(), FrgStoreSetting.class, TitleAct.class);
        } else if (v.getId() == R.id.clkrel_shourutixian) {
            // Passes the balance from the last successful StoreInfo result to the cash-out screen
            // under the key "balance", and none before a StoreInfo result has arrived.
            Helper.startActivity(getActivity(), FrgKetixian.class, TitleAct.class,"balance",data == null ? null : data.balance);
        } else if (v.getId() == R.id.clkrel_shujutongji) {
            Helper.startActivity(getActivity(), FrgShujutongji.class, TitleAct.class);
        } else if (v.getId() == R.id.clkrel_message) {
            Helper.startActivity(getActivity(), FrgFxGonggao.class, TitleAct.class);
        } else if (v.getId() == R.id.clkrel_setting) {
            Helper.startActivity(getActivity(), FrgSetting.class, TitleAct.class);
        } else if (v.getId() == R.id.clkrel_wodequnzu) {
            Helper.startActivity(getActivity(), FrgEkWodequnzu.class, TitleAct.class);
        } else if (v.getId() == R.id.clkrel_yueyue) {
            Helper.startActivity(getActivity(), FrgWodeYuyuedan.class, TitleAct.class);
        } else if (v.getId() == R.id.clkrel_fankui) {
            Helper.startActivity(getActivity(), FrgPingjiaFanKui.class, TitleAct.class);
        } else if (v.getId() == R.id.rl_jishi) {
            Helper.startActivity(getContext(), FrgDoctorList.class, TitleAct.class);
        } else if (v.getId() == R.id.rl_recharge) {
            Helper.startActivity(getContext(), FrgRechargeSetting.class, TitleAct.class);
        }
    }

    /**
     * Each lookup depends on the id existing in frg_more; a missing id leaves its field null, and
     * initView then fails when it sets a listener on that field.
     */
    private void findVMethod() {
        iv_logo = (MImageView) findViewById(R.id.iv_logo);
        mRelativeLayout_logo = (RelativeLayout) findViewById(R.id.mRelativeLayout_logo);
        tv_store_name = (TextView) findViewById(R.id.tv_store_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        clkrel_wodequnzu = (RelativeLayout) findViewById(R.id.clkrel_wodequnzu);
        clkrel_yueyue = (RelativeLayout) findViewById(R.id.clkrel_yueyue);
        rl_jishi = (RelativeLayout) findViewById(R.id.rl_jishi);
        clkrel_fankui = (RelativeLayout) findViewById(R.id.clkrel_fankui);
        clkrel_store_setting = (RelativeLayout) findViewById(R.id.clkrel_store_setting);
        clkrel_shourutixian = (RelativeLayout) findViewById(R.id.clkrel_shourutixian);
        clkrel_shujutongji = (RelativeLayout) findViewById(R.id.clkrel_shujutongji);
        clkrel_message = (RelativeLayout) findViewById(R.id.clkrel_message);
        clkrel_setting = (RelativeLayout) findViewById(R.id.clkrel_setting);
        rl_recharge = (RelativeLayout) findViewById(R.id.rl_recharge);

    }
}
