/*
 * Collects a goods entry's three commission levels and its description before publishing. The
 * three level fields are locked, or cleared and unlocked, when a style message arrives through
 * disposeMsg, and that message also sets fxMode. Two rows open FrgLevelStyle and FrgRemark inside
 * TitleAct. The two radio buttons keep isOnline in step with whichever was last checked. Tapping
 * 发布 in the header runs the checks on the level fields and the description and shows a toast for
 * the first check that fails.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;

public class FrgGoodsRemark extends BaseFrg {
    public RelativeLayout clkrel_level;
    public RelativeLayout clkrel_style;
    public LinearLayout lin_level;
    public TextView left3;
    public TextView tv_level;
    public TextView tv_style;
    public EditText et_levelOne;
    public EditText et_levelTwo;
    public EditText et_levelThree;
    public EditText et_content;
    public RadioButton rbtn_shangjia;
    public RadioButton rbtn_xiajia;

    /**
     * Only the radio listeners write it, with 1 or 0. Unchecking a button never changes it.
     */
    private int isOnline = 1;//1上架0下架
    /**
     * Written only in disposeMsg: 1 after a 默认 message, 0 after 自定义.
     */
    private int fxMode = 1;//1默认0自定义

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_goods_remark);
        LoadingShow = true;
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        // Message 1 must carry a non-null String because it is cast and compared with equals. Any
        // string other than the two below leaves the fields and fxMode as they were.
        switch (what) {
            case 1:
                String style = (String) obj;
                if (style.equals("默认")) {
                    tv_level.setText("默认");
                    // Default mode disables the fields but keeps any text they hold, and the
                    // publish checks still read that text.
                    et_levelOne.setEnabled(false);
                    et_levelTwo.setEnabled(false);
                    et_levelThree.setEnabled(false);
                    fxMode = 1;
                } else if (style.equals("自定义")) {
                    tv_level.setText("自定义");
                    // Custom mode empties the fields first, so all three levels must be typed
                    // again before the publish checks can pass.
                    et_levelOne.setText("");
                    et_levelTwo.setText("");
                    et_levelThree.setText("");
                    et_levelOne.setEnabled(true);
                    et_levelTwo.setEnabled(true);
                    et_levelThree.setEnabled(true);
                    fxMode = 0;
                }
                break;
        }
    }

    private void initView() {
        lin_level = (LinearLayout) findViewById(R.id.lin_level);
        clkrel_level = (RelativeLayout) findViewById(R.id.clkrel_level);
        clkrel_style = (RelativeLayout) findViewById(R.id.clkrel_style);
        left3 = (TextView) findViewById(R.id.left3);
        tv_level = (TextView) findViewById(R.id.tv_level);
        tv_style = (TextView) findViewById(R.id.tv_style);
        et_levelOne = (EditText) findViewById(R.id.et_levelOne);
        et_levelTwo = (EditText) findViewById(R.id.et_levelTwo);
        et_levelThree = (EditText) findViewById(R.id.et_levelThree);
        et_content = (EditText) findViewById(R.id.et_content);
        rbtn_shangjia = (RadioButton) findViewById(R.id.rbtn_shangjia);
        rbtn_xiajia = (RadioButton) findViewById(R.id.rbtn_xiajia);
        rbtn_shangjia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the button being checked writes. The other button's unchecked event is
                // ignored.
                if (isChecked) {
                    isOnline = 1;
                }
            }
        });
        rbtn_xiajia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isOnline = 0;
                }
            }
        });
        clkrel_level.setOnClickListener(this);
        clkrel_style.setOnClickListener(this);
    }

    public void loaddata() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clkrel_level) {//设置提成方式
            // Each row opens its own screen hosted in TitleAct.
            Helper.startActivity(getContext(), FrgLevelStyle.class, TitleAct.class);
        } else if (v.getId() == R.id.clkrel_style) {//商品描述方式
            Helper.startActivity(getContext(), FrgRemark.class, TitleAct.class);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context ct) {
        super.setActionBar(actionBar, ct);
        mHeadlayout.setTitle("商品描述");
        // The right-hand 发布 text is the publish trigger, and the handler set below runs the
        // checks.
        mHeadlayout.setRText("发布");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure, so at most one toast
                // shows. A level field that is empty or no number, such as a lone point, gets its
                // 请输入 toast.
                if (TextUtils.isEmpty(tv_level.getText().toString())) {
                    Helper.toast("请选择提成方式", getContext());
                } else if (!F.isNumber(et_levelOne.getText().toString())) {
                    Helper.toast("请输入一级提成", getContext());
                } else if (Double.parseDouble(et_levelOne.getText().toString()) > 50) {
                    Helper.toast("请输入不大于50的数", getContext());
                } else if (!F.isNumber(et_levelTwo.getText().toString())) {
                    Helper.toast("请输入二级提成", getContext());
                } else if (Double.parseDouble(et_levelTwo.getText().toString()) > 50) {
                    Helper.toast("请输入不大于50的数", getContext());
                } else if (!F.isNumber(et_levelThree.getText().toString())) {
                    Helper.toast("请输入三级提成", getContext());
                } else if (Double.parseDouble(et_levelThree.getText().toString()) > 50) {
                    Helper.toast("请输入不大于50的数", getContext());
                } else if (Double.parseDouble(et_levelOne.getText().toString()) + Double.parseDouble(et_levelTwo.getText().toString()) + Double.parseDouble(et_levelThree.getText().toString()) > 50) {
                    Helper.toast("总提成不大于50", getContext());
                } else if (TextUtils.isEmpty(et_content.getText().toString())) {
                    Helper.toast("请输入商品描述", getContext());
                }
            }
        });
    }
}
