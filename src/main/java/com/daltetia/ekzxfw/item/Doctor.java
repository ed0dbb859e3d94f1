/*
 * Binds one doctor row of a list from the MDoctorInfo held by a CardDoctor. Each "Temp" field is
 * shown instead of its plain one when the Temp value is non-empty. setEditMode switches between
 * browse mode, where tapping the row opens the doctor's profile, and edit mode, where a checkbox
 * marks the card selected and doctors with verifyType 2 show an edit icon. setEditMode reads the
 * bound info, so set must run first on each holder.
 */
package com.daltetia.ekzxfw.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.card.CardDoctor;
import com.daltetia.ekzxfw.frg.FrgEditDoctor;
import com.daltetia.ekzxfw.frg.FrgYishengZhuye;
import com.daltetia.erkang.proto.MDoctorInfo;

public class Doctor extends BaseItem {


    public CheckBox cb_select;
    public MImageView iv_head;
    public TextView tv_name;
    public ImageView iv_edit;
    public TextView tv_hospital;
    public TextView tv_remark;
    public TextView tv_position;
    private MDoctorInfo info;
    /**
     * Read by the listeners created in set, so a later setEditMode changes their behaviour without
     * rebinding.
     */
    private boolean isEdit = false;


    public Doctor(View itemView, Context context) {
        super(itemView);
        this.context = context;
        initView();
    }

    @SuppressLint("InflateParams")
    public static Doctor getView(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView;
        if (parent == null)
            convertView = inflater.inflate(R.layout.item_doctor, null);
        else
            convertView = inflater.inflate(R.layout.item_doctor, parent, false);

        return new Doctor(convertView, context);
    }

    private void initView() {
        findVMethod();
        iv_head.setCircle(true);
    }

    private void findVMethod() {
        cb_select = (CheckBox) findViewById(R.id.cb_select);
        iv_head = (MImageView) findViewById(R.id.iv_head);
        tv_name = (TextView) findViewById(R.id.tv_name);
        iv_edit = (ImageView) findViewById(R.id.iv_edit);
        tv_hospital = (TextView) findViewById(R.id.tv_hospital);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        tv_position = (TextView) findViewById(R.id.tv_position);
    }

    public void set(int posion, final CardDoctor card) {
        this.card = card;
        info = (MDoctorInfo) card.item;

        iv_head.setObj(info.img);
        tv_name.setText(info.name);
        // Example: hospitalTemp "" and hospital "City" shows "City". A non-empty hospitalTemp
        // always wins.
        tv_hospital.setText(TextUtils.isEmpty(info.hospitalTemp) ? info.hospital : info.hospitalTemp);
        tv_remark.setText("擅长：" + (TextUtils.isEmpty(info.goodAtTemp) ? info.goodAt : info.goodAtTemp));
        // The label is hidden only when both values are empty. Otherwise it shows the Temp value
        // when present, else the plain one.
        if (TextUtils.isEmpty(info.positionTemp) && TextUtils.isEmpty(info.position)) {
            tv_position.setVisibility(View.GONE);
        } else {
            tv_position.setVisibility(View.VISIBLE);
            tv_position.setText(TextUtils.isEmpty(info.positionTemp) ? info.position : info.positionTemp);
        }
        // Outside edit mode, toggling the box leaves card.isSelected unchanged.
        cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isEdit)
                    card.isSelected = isChecked;
            }
        });
        iv_edit.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
            public void onClick(View v) {
                Helper.startActivity(context, FrgEditDoctor.class, TitleAct.class, "data", info);
            }
        }));
        itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // In edit mode a tap on the row does nothing.
                if (!isEdit)
                    Helper.startActivity(context, FrgYishengZhuye.class, TitleAct.class, "data", info);
            }
        });
    }


    /**
     * Reads the checkbox itself, which can differ from card.isSelected when the box changed
     * outside edit mode.
     */
    public boolean isSelected() {
        return cb_select.isChecked();
    }

    public void setSelected(boolean isSelect) {
        cb_select.setChecked(isSelect);
    }

    public void setEditMode(boolean isEdit) {
        this.isEdit = isEdit;
        if (isEdit) {
            cb_select.setVisibility(View.VISIBLE);
            // Only doctors with verifyType 2 get the edit icon. info comes from the last set call,
            // so calling this before any set throws.
            iv_edit.setVisibility(info.verifyType == 2 ? View.VISIBLE : View.GONE);
        } else {
            cb_select.setVisibility(View.GONE);
            iv_edit.setVisibility(View.GONE);
        }
    }
}
