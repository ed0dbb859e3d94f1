/*
 * Builds a settings screen: create looks up and wires six clickable views to this fragment's
 * onClick, then loaddata fills them. loaddata shows the logout button only when a "verify" value
 * is stored, prints the versionName with a "v" prefix, and requests a system parameter whose reply
 * SysParamByCode writes into tv_phone. onClick routes taps by view id, and logout finishes in
 * MStoreLogout once the server request returns.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.view.Headlayout;
import com.framewidget.frg.FrgPtDetail;

public class FrgSetting extends BaseFrg {
    public Button btn_log_out;
    public RelativeLayout clkrel_about;
    public RelativeLayout clkrel_help;
    public RelativeLayout clkrel_lianxi;
    public RelativeLayout clkrel_update;
    public RelativeLayout clkrel_wenti;
    public TextView tv_banben;
    /**
     * Holds the text from SysParamByCode and is the only source of the number that onClick dials.
     */
    public TextView tv_phone;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_setting);

        // initView must run before loaddata, because loaddata sets visibility and text on the
        // views that initView looks up.
        initView();

        loaddata();
    }

    private void initView() {
        clkrel_update = (RelativeLayout) findViewById(R.id.clkrel_update);
        tv_banben = (TextView) findViewById(R.id.tv_banben);
        clkrel_help = (RelativeLayout) findViewById(R.id.clkrel_help);
        clkrel_wenti = (RelativeLayout) findViewById(R.id.clkrel_wenti);
        clkrel_about = (RelativeLayout) findViewById(R.id.clkrel_about);
        clkrel_lianxi = (RelativeLayout) findViewById(R.id.clkrel_lianxi);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        btn_log_out = (Button) findViewById(R.id.btn_log_out);
        clkrel_update.setOnClickListener(this);
        clkrel_help.setOnClickListener(this);
        clkrel_wenti.setOnClickListener(this);
        clkrel_about.setOnClickListener(this);
        clkrel_lianxi.setOnClickListener(this);
        btn_log_out.setOnClickListener(this);
    }

    public void loaddata() {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Any non-empty "verify" value shows the logout button, and a missing key yields the
        // default, which hides it.
        if (!TextUtils.isEmpty(defaultSharedPreferences.getString("verify", ""))) {
            btn_log_out.setVisibility(View.VISIBLE);
        } else {
            btn_log_out.setVisibility(View.GONE);
        }
        try {
            tv_banben.setText("v" + getActivity().getPackageManager().getPackageInfo(
                    getActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The string names SysParamByCode as the method that receives the reply, so renaming
        // either side breaks the link. "1009" is passed through as the parameter code.
        ApisFactory.getApiMSysParamByCode().load(getActivity(), this, "SysParamByCode", "1009");
    }

    public void SysParamByCode(MRet data, Son son) {
        // With no data or a non-zero Son error the label is left unchanged, so the contact entry
        // may later find it empty.
        if (data == null
                || son.getError() != 0) {
            return;
        }
        tv_phone.setText(data.msg);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clkrel_update) {
            Frame.UpdateSelf(getContext(), true);
        } else if (v.getId() == R.id.clkrel_help) {
            Helper.startActivity(getActivity(), FrgPtDetail.class, TitleAct.class,
                    "title", "帮助中心",
                    "url", BaseConfig.getUri() + "/singlePage?code=bzzx");
        } else if (v.getId() == R.id.clkrel_wenti) {
            Helper.startActivity(getActivity(), FrgFeedback.class, TitleAct.class);
        } else if (v.getId() == R.id.clkrel_about) {
            Helper.startActivity(getActivity(), FrgPtDetail.class, TitleAct.class,
                    "title", "关于我们",
                    "url", BaseConfig.getUri() + "/singlePage?code=about");
        } else if (v.getId() == R.id.clkrel_lianxi) {
            // Until SysParamByCode has filled the label, this shows a toast instead of dialing.
            if (TextUtils.isEmpty(tv_phone.getText().toString())) {
                Helper.toast("暂无联系方式", getContext());
            } else {
                Intent it = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is needed.
                it.setAction(Intent.ACTION_DIAL);
                it.setData(Uri.parse("tel:" + tv_phone.getText().toString()));
                getContext().startActivity(it);
            }
        } else if (v.getId() == R.id.btn_log_out) {
            // This only sends the request. The local sign-out happens in MStoreLogout, which is
            // named here as the callback.
            ApisFactory.getApiMStoreLogout().load(getContext(), this, "MStoreLogout");
        }
    }

    /**
     * Runs when the logout request answers. In order, it finishes the hosting activity, opens
     * FraLogin in IndexAct from that activity, closes the fragment registered as "FrgFxdsHome" and
     * calls F.Login with three empty strings.
     */
    public void MStoreLogout(Son son) {
        btn_log_out.setVisibility(View.GONE);
        getActivity().finish();
        Helper.startActivity(getActivity(), FraLogin.class, IndexAct.class);
        F.closeFragement("FrgFxdsHome");
        F.Login("", "", "");
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // Builds its own Headlayout instead of calling super.setActionBar, unlike the sibling
        // screens, which call super and then use mHeadlayout.
        Headlayout mHeadlayout = new Headlayout(getContext());
        actionBar.addView(mHeadlayout);
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.bt_back_n);
        mHeadlayout.setTitle("设置");
    }


}
