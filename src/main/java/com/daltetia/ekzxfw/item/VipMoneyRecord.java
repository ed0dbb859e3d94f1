/*
 * Fills one row of member-card consumption records from an MVipCardConsumption. It shows the card
 * number, time, customer name and phone, then the service, staff name, staff number and remark
 * behind fixed labels, and finally the total. The row has no listeners and set only writes text.
 * Every field is replaced on each bind, so nothing from an earlier record stays on screen.
 */
package com.daltetia.ekzxfw.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.common.proto.MVipCardConsumption;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.card.CardVipMoneyRecord;

public class VipMoneyRecord extends BaseItem {
    public TextView tv_code;
    public TextView tv_time;
    public TextView tv_nickname;
    public TextView tv_phone;
    public TextView tv_service;
    public TextView tv_doctor;
    public TextView tv_number;
    public TextView tv_remark;
    public TextView tv_money;

    public VipMoneyRecord(View item, Context context) {
        super(item);
        this.context = context;
        initView();
    }

    @SuppressLint("InflateParams")
    public static VipMoneyRecord getView(Context context, ViewGroup parent) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Without a parent the row is inflated with no root, so the layout attributes on its root
        // element are not applied as layout params.
        if (parent == null) {
            view = inflater.inflate(R.layout.item_vip_money_record, null);
        } else {
            view = inflater.inflate(R.layout.item_vip_money_record, parent, false);
        }
        return new VipMoneyRecord(view, context);
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        tv_code = (TextView) findViewById(R.id.tv_code);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_service = (TextView) findViewById(R.id.tv_service);
        tv_doctor = (TextView) findViewById(R.id.tv_doctor);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        tv_money = (TextView) findViewById(R.id.tv_money);
    }

    public void set(int posion, CardVipMoneyRecord card) {
        this.card = card;
        MVipCardConsumption item = (MVipCardConsumption) card.item;
        tv_code.setText(item.carId);
        tv_time.setText(item.time);
        tv_nickname.setText(item.name);
        tv_phone.setText(item.phone);
        // The labels are joined by concatenation, so a null field shows as the text null after its
        // label, for example 备注：null.
        tv_service.setText("服务：" + item.goodsName);
        tv_doctor.setText("技师：" + item.staffName);
        tv_number.setText("工号：" + item.staffNo);
        tv_remark.setText("备注：" + item.remark);
        // The total is shown exactly as the server sent it, with no rounding and no currency sign.
        tv_money.setText(item.totle);
    }
}
