/*
 * Edits one VIP card passed in through the launching intent and sends the changes to the server.
 * create reads the card and a card type, binds the views, and then loaddata copies the card into
 * both the fields and the row labels. Each row tap opens a text dialog, a date picker or a sex
 * chooser, and these only rewrite that row's label. Nothing is sent until the action bar's 确定 text
 * calls updateVip, which reads every label back into the fields and makes the update call. Its
 * callback updateBack notifies the card-list page that matches the type and closes this page.
 */
package com.daltetia.ekzxfw.frg;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framewidget.frg.FrgSexChoose;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MVipCard;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.dialog.DateSelectDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FrgEditVipCard extends BaseFrg {

    public RelativeLayout rl_name;
    public TextView tv_name;
    public RelativeLayout rl_phone;
    public TextView tv_phone;
    public RelativeLayout rl_sex;
    public TextView tv_sex;
    public RelativeLayout rl_birthday;
    public TextView tv_birthday;
    public RelativeLayout rl_age;
    public TextView tv_age;
    public RelativeLayout rl_time;
    public TextView tv_time;
    public RelativeLayout rl_type;
    public TextView tv_type;


    /**
     * These are the values sent by updateVip. loaddata seeds them from the card, and updateVip
     * overwrites each one it can read back from a label, so a label that fails to parse leaves the
     * loaded value in place.
     */
    private MVipCard vipCard;
    private String name;
    private String phone;
    private Double sex;
    private String  birthday;
    private Double age;
    private String time;
    private Double type;

    /**
     * Comes from intent extra "type" and is 0 when absent. 0 shows the discount row and notifies
     * FrgVipMoneyCardList after saving; 1 hides it and notifies FrgVipNumCardList.
     */
    private int cardType;



    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_edit_vip_card);
        // The intent must carry an MVipCard under "data", because loaddata reads its fields with
        // no null check.
        vipCard = (MVipCard) getActivity().getIntent().getSerializableExtra("data");
        cardType = getActivity().getIntent().getIntExtra("type",0);
        // initView must run first, because loaddata writes into the views that findVMethod looks
        // up.
        initView();
        loaddata();
    }

    private void initView() {

        findVMethod();
        // Values other than 0 and 1 leave the discount row at its layout visibility.
        switch (cardType) {
            case 0:
                rl_type.setVisibility(View.VISIBLE);
                break;
            case 1:
                rl_type.setVisibility(View.GONE);
                break;
        }
        // All seven rows go to onClick through the delayed click wrapper. The discount row gets a
        // listener even when it is GONE, but it cannot be tapped then.
        rl_name.setOnClickListener(Helper.delayClickLitener(this));
        rl_phone.setOnClickListener(Helper.delayClickLitener(this));
        rl_sex.setOnClickListener(Helper.delayClickLitener(this));
        rl_birthday.setOnClickListener(Helper.delayClickLitener(this));
        rl_age.setOnClickListener(Helper.delayClickLitener(this));
        rl_time.setOnClickListener(Helper.delayClickLitener(this));
        rl_type.setOnClickListener(Helper.delayClickLitener(this));
    }

    private void findVMethod() {
        rl_name = (RelativeLayout) findViewById(R.id.rl_name);
        tv_name = (TextView) findViewById(R.id.tv_name);
        rl_phone = (RelativeLayout) findViewById(R.id.rl_phone);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        rl_sex = (RelativeLayout) findViewById(R.id.rl_sex);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        rl_birthday = (RelativeLayout) findViewById(R.id.rl_birthday);
        tv_birthday = (TextView) findViewById(R.id.tv_birthday);
        rl_age = (RelativeLayout) findViewById(R.id.rl_age);
        tv_age = (TextView) findViewById(R.id.tv_age);
        rl_time = (RelativeLayout) findViewById(R.id.rl_time);
        tv_time = (TextView) findViewById(R.id.tv_time);
        rl_type = (RelativeLayout) findViewById(R.id.rl_type);
        tv_type = (TextView) findViewById(R.id.tv_type);
    }

    public void loaddata() {
        name = vipCard.userName;
        phone = vipCard.phone;
        // When sex is present it must parse as a number. Only "1" and "2" get a label, so any
        // other value leaves tv_sex at its layout text while sex still holds the parsed number.
        if(!TextUtils.isEmpty(vipCard.sex)) {
            sex = Double.parseDouble(vipCard.sex);
            switch (vipCard.sex) {
                case "1":
                    tv_sex.setText("男");
                    break;
                case "2":
                    tv_sex.setText("女");
                    break;
            }
        }
        birthday = vipCard.birthday;
        // A non-empty age must also parse as a number; an empty one leaves age null.
        if(!TextUtils.isEmpty(vipCard.age)) {
            age = Double.parseDouble(vipCard.age);
        }
        time = vipCard.deadline;

        tv_name.setText(vipCard.userName);
        tv_phone.setText(vipCard.phone);
        tv_birthday.setText(vipCard.birthday);
        tv_age.setText(vipCard.age);
        tv_time.setText(vipCard.deadline);
        // The discount label is filled for both card types, but the numeric type is seeded only
        // for type 0.
        tv_type.setText(vipCard.discount);
        if (!TextUtils.isEmpty(vipCard.discount)&&cardType==0) {
            type = Double.parseDouble(vipCard.discount);
        }
    }


    @Override
    public void onClick(View v) {
        // Each branch below edits only a label; the fields are refreshed from the labels in
        // updateVip.
        if (v == rl_name) {
            final EditText editText = new EditText(getContext());
            editText.setTextColor(getResources().getColor(R.color.E2));
            editText.setTextSize(16f);
            editText.setPadding(80, 40, 80, 40);
            editText.setSingleLine();
            // The dialog starts from the current label, so a second edit builds on the last
            // accepted value rather than on the card.
            editText.setText(tv_name.getText().toString());
            new AlertDialog.Builder(getContext())
                    .setTitle("修改姓名")
                    .setView(editText)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String name = editText.getText().toString().trim();
                            // A blank entry is rejected with a toast. The dialog still closes and
                            // the label keeps its old text.
                            if (TextUtils.isEmpty(name)) {
                                Helper.toast("姓名不能为空", getContext());
                            } else {
                                tv_name.setText(name);
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
        }else if (v == rl_phone) {
            final EditText editText = new EditText(getContext());
            editText.setTextColor(getResources().getColor(R.color.E2));
            editText.setTextSize(16f);
            editText.setPadding(80, 40, 80, 40);
            editText.setSingleLine();
            editText.setText(tv_phone.getText().toString());
            new AlertDialog.Builder(getContext())
                    .setTitle("修改手机号")
                    .setView(editText)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String input = editText.getText().toString().trim();
                            // Any non-blank text is accepted; no digit or length check is made
                            // here.
                            if (TextUtils.isEmpty(input)) {
                                Helper.toast("手机号不能为空", getContext());
                            } else {
                                tv_phone.setText(input);
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();

        }else if (v == rl_sex){
            // The sex label changes only when a tag 100 message reaches disposeMsg.
            Helper.startActivity(getContext(), FrgSexChoose.class, TitleAct.class,"from","FrgEditVipCard");
        }else if (v == rl_birthday){
            // The picker is seeded with the current label text. The chosen date is written through
            // df rather than the picker's text, so 5 March 1990 becomes 1990-03-05.
            DateSelectDialog dateSelectDialog = new DateSelectDialog(getContext(), tv_birthday.getText().toString().trim());
            dateSelectDialog.setOnSelected(new DateSelectDialog.OnSelected() {
                @Override
                public void onSelected(Dialog dialog, Date sDate, String text) {
                    tv_birthday.setText(df.format(sDate));
                }
            });

            dateSelectDialog.show();
        }else if (v == rl_age) {
            final EditText editText = new EditText(getContext());
            editText.setTextColor(getResources().getColor(R.color.E2));
            editText.setTextSize(16f);
            editText.setPadding(80, 40, 80, 40);
            editText.setSingleLine();
            editText.setText(tv_age.getText().toString());
            new AlertDialog.Builder(getContext())
                    .setTitle("修改年龄")
                    .setView(editText)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String input = editText.getText().toString().trim();
                            if (TextUtils.isEmpty(input)) {
                                Helper.toast("年龄不能为空", getContext());
                            } else if (!F.isNumber(input)) {
                                Helper.toast("年龄须为数字", getContext());
                            } else {
                                tv_age.setText(input);
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
        }else if (v == rl_time) {
            // This follows the same picker flow as birthday, but writes the deadline label.
            DateSelectDialog dateSelectDialog = new DateSelectDialog(getContext(), tv_time.getText().toString().trim());
            dateSelectDialog.setOnSelected(new DateSelectDialog.OnSelected() {
                @Override
                public void onSelected(Dialog dialog, Date sDate, String text) {
                    tv_time.setText(df.format(sDate));
                }
            });

            dateSelectDialog.show();
        }else if (v == rl_type){
            final EditText editText = new EditText(getContext());
            editText.setTextColor(getResources().getColor(R.color.E2));
            editText.setTextSize(16f);
            editText.setPadding(80, 40, 80, 40);
            editText.setSingleLine();
            // The keyboard offers numbers with a decimal point, and the watcher below trims what
            // is typed.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editText.setText(tv_type.getText().toString());
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                // Keeps the discount to a single integer digit with at most one decimal place
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString().contains(".")) {
                        // For example, typing 1.23 gives length 4 and dot index 1, so 4-1-1=2
                        // decimals; it is cut to substring(0,3), which is 1.2.
                        if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 1 + 1);
                            // setText re-enters this watcher with the shortened text, which then
                            // passes every check unchanged.
                            editText.setText(s);
                            editText.setSelection(s.length());
                        }
                    } else if (s.length() > 1) {
                        s = s.toString().substring(0, 1);
                        editText.setText(s);
                        editText.setSelection(s.length());

                    }
                    // A leading dot gets a zero in front, so .5 becomes 0.5 with the cursor after
                    // the dot.
                    if (s.toString().trim().startsWith(".")) {
                        s = "0" + s;
                        editText.setText(s);
                        editText.setSelection(2);
                    }
                    // A leading 0 may be followed only by a dot; otherwise the text collapses to
                    // 0.
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            s = s.toString().substring(0, 1);
                            editText.setText(s);
                            editText.setSelection(1);
                        }
                    }
                    // Text starting with 0.0 is reset to "0.", so a zero after the decimal point
                    // cannot be entered.
                    if (s.toString().startsWith("0.0")) {
                        s = "0.";
                        editText.setText(s);
                        editText.setSelection(2);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }

            });
            new AlertDialog.Builder(getContext())
                    .setTitle("修改消费折扣")
                    .setView(editText)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The same blank and F.isNumber checks as for age run before the label
                            // changes.
                            String input = editText.getText().toString().trim();
                            if (TextUtils.isEmpty(input)) {
                                Helper.toast("消费折扣不能为空", getContext());
                            } else if (!F.isNumber(input)) {
                                Helper.toast("消费折扣须为数字", getContext());
                            } else {
                                tv_type.setText(input);
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
        }
    }

    /**
     * Reads every label back into the fields and sends them with vipCard.id identifying the card;
     * updateBack is named as the callback.
     */
    private void updateVip(){
        name = tv_name.getText().toString().trim();
        phone = tv_phone.getText().toString().trim();
        // Only the labels 男 and 女 map to 1.0 and 2.0. Any other text keeps sex as loaded, which
        // may be null.
        switch (tv_sex.getText().toString()){
            case "男":
                sex = 1.0;
                break;
            case "女":
                sex = 2.0;
                break;
        }
        birthday = tv_birthday.getText().toString();
        // An empty or unparsable age label is logged and leaves age at its previous value.
        try {
            age = Double.parseDouble(tv_age.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // type is parsed for both card types. A type 1 card therefore sends the discount label's
        // value when it is numeric, and otherwise the loaded value, which is null for type 1.
        try {
            type = Double.parseDouble(tv_type.getText().toString().trim());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        time = tv_time.getText().toString();
        ApisFactory.getApiMVipCardUpdate().load(getContext(), this, "updateBack", vipCard.id, name, type, time, phone, age, sex, birthday);
    }

    /**
     * Runs after the update call returns. It sends a tag 10 message to the list page that matches
     * cardType and then closes.
     */
    public void updateBack(MRet ret,Son son) {
        Helper.toast("修改成功",getContext());

        // Any other cardType sends no message, but the page still finishes.
        switch (cardType) {
            case 0:
                Frame.HANDLES.sentAll("FrgVipMoneyCardList",10, null);
                break;
            case 1:
                Frame.HANDLES.sentAll("FrgVipNumCardList",10, null);
                break;
        }

        finish();
    }





    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("修改信息");
        mHeadlayout.setRText("确定");
        // This text is the only trigger for updateVip, so row edits are lost if the page is left
        // without tapping it.
        mHeadlayout.getmTextView_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateVip();
            }
        });
    }

    @Override
    public void disposeMsg(int tag, Object msg) {
        // Tag 100 puts the message text into tv_sex, and updateVip turns it into a number only if
        // it reads 男 or 女. Other tags are ignored.
        switch (tag){
            case 100:
                tv_sex.setText(msg.toString());
                break;
        }
    }

    /**
     * Both date pickers use this format, so birthday and deadline are written as yyyy-MM-dd and
     * updateVip sends them as they are.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

}
