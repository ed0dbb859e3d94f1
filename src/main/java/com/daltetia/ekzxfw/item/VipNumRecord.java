/*
 * Binds one membership-card consumption record to a row view for a list. getView inflates the row
 * layout and the constructor looks up all nine text fields, so set can be called at once and again
 * on the same row. set copies the card's item into the fields, adding Chinese labels to the
 * service, staff, staff number and remark lines and showing the total as a whole number.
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
import com.daltetia.ekzxfw.card.CardVipNumRecord;

public class VipNumRecord extends BaseItem {

    public TextView tv_code;
    public TextView tv_time;
    public TextView tv_nickname;
    public TextView tv_phone;
    public TextView tv_service;
    public TextView tv_doctor;
    public TextView tv_number;
    public TextView tv_remark;
    public TextView tv_count;

    public VipNumRecord(View view, Context context) {
        super(view);
        this.context = context;
        initView();
    }


    /**
     * With a parent the layout gets that parent's layout params but is not attached (the false
     * flag), which list adapters require; with a null parent it is inflated with no params.
     */
    @SuppressLint("InflateParams")
    public static VipNumRecord getView(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView;
        if (parent == null) {
            convertView = inflater.inflate(R.layout.item_vip_num_record, null);
        } else {
            convertView = inflater.inflate(R.layout.item_vip_num_record, parent, false);
        }
        return new VipNumRecord(convertView, context);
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
        tv_count = (TextView) findViewById(R.id.tv_count);
    }

    /**
     * The card's item must be an MVipCardConsumption, or the cast throws ClassCastException. The
     * position argument is not used.
     */
    public void set(int posion, CardVipNumRecord card) {
        this.card = card;
        MVipCardConsumption consumption = (MVipCardConsumption) card.item;
        tv_code.setText(consumption.carId);
        tv_time.setText(consumption.time);
        tv_nickname.setText(consumption.name);
        tv_phone.setText(consumption.phone);
        tv_service.setText("服务：" + consumption.goodsName);
        tv_doctor.setText("技师：" + consumption.staffName);
        tv_number.setText("工号：" + consumption.staffNo);
        tv_remark.setText("备注：" + consumption.remark);
        // The total arrives as text and is cut, not rounded, to an int: "12.7" shows as 12. A null
        // value or one that is not a number makes parseFloat throw.
        tv_count.setText((int) Float.parseFloat(consumption.totle) + "");
    }
}
