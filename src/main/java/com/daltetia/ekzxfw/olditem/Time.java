/*
 * Holds one row of store delivery time periods: it shows an MStoreTimePeriod as begin-end and puts
 * two actions on it. The delete icon asks for confirmation, then requests DelExpressTime with the
 * period's id. The time text opens a dialog whose start and end fields are edited with 24-hour
 * pickers, checked so the end stays after the start, and sent with EditExpressTime. Both requests
 * pass this holder and a method name, and the methods of those names below call
 * Frame.HANDLES.sentAll for FrgServiceTime when a result arrives without error. set must run
 * first, since it installs every listener.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MStoreTimePeriod;
import com.daltetia.ekzxfw.R;
import com.daltetia.fx.proto.ApisFactory;

public class Time extends BaseItem {

    public TextView tv_time;
    public ImageView iv_delete;
    /**
     * Confirmation dialog from the most recent delete tap; DelExpressTime dismisses it on success,
     * so it is built before that reply can arrive.
     */
    private AlertDialog dialog;
    /**
     * hour and second hold the last start accepted in the open dialog; second holds minutes. Each
     * dialog starts them at 0.
     */
    private int hour;
    private int second;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.item_time, null);
        convertView.setTag(new Time(convertView));
        return convertView;
    }

    public Time(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        tv_time = (TextView) contentview.findViewById(R.id.tv_time);
        iv_delete = (ImageView) contentview.findViewById(R.id.iv_delete);
    }

    /**
     * Each call replaces both listeners, and each listener captures the item passed here, so a
     * reused row acts on the period it was last bound to.
     */
    public void set(final MStoreTimePeriod item) {
        // e.g. beginTime 9:00 and endTime 18:00 show as 9:00-18:00.
        tv_time.setText(item.beginTime+"-"+item.endTime);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new AlertDialog.Builder(context).setTitle("删除").setMessage("是否删除该送达时间段？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The string matches this class's DelExpressTime(MRet, Son) method below,
                        // and Time.this goes with it; the request carries only item.id.
                        ApisFactory.getApiMDelExpressTime().load(context,Time.this,"DelExpressTime",item.id);

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
            }
        });
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is built on each tap, so its fields, its listeners and the
                // hour/second reset below belong to this one edit.
                final Dialog mdialog = new Dialog(context,R.style.MyDialog);
                mdialog.setContentView(R.layout.dialog_set_time);
                mdialog.setCanceledOnTouchOutside(true);
                final TextView tv_start_time = ((TextView) mdialog.findViewById(R.id.tv_start_time));
                final TextView tv_end_time = ((TextView) mdialog.findViewById(R.id.tv_end_time));
                TextView tv_cancel = ((TextView) mdialog.findViewById(R.id.tv_cancel));
                TextView tv_queding = ((TextView) mdialog.findViewById(R.id.tv_queding));
                    // Both fields start from the stored period, so the end picker can open at once
                    // and the start check has an end text to compare with.
                    tv_start_time.setText(item.beginTime);
                    tv_end_time.setText(item.endTime);
                hour = 0;
                second = 0;
                tv_start_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TimePickerDialog beginTime = new TimePickerDialog(context,
                                new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                        // Times are compared as minutes since midnight, e.g. 9:30
                                        // -> 570. The start is checked against the dialog's end
                                        // field, and only an accepted pick is kept in hour/second.
                                        String end = tv_end_time.getText().toString();
                                        // Both parts of the end text must parse as integers, so
                                        // the end field has to hold an H:M value, such as 18:00,
                                        // which gives 1080 here.
                                        if (hourOfDay*60+minute >= (Integer.parseInt(end.split(":")[0])*60+Integer.parseInt(end.split(":")[1])))
                                            Helper.toast("您选择的开始时间大于或等于结束时间", context);
                                        else {
                                            hour = hourOfDay;
                                            second = minute;
                                            // No zero padding is added: 9 hours 5 minutes is
                                            // written 9:5, which still splits and parses back to
                                            // 545.
                                            tv_start_time.setText(hourOfDay + ":" + minute);
                                        }
                                    }
                                }, 0, 0, true);
                        beginTime.show();
                    }
                });
                tv_end_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The start field is prefilled and every accepted pick writes text into
                        // it, so this only blocks when the stored beginTime was empty.
                        if(TextUtils.isEmpty(tv_start_time.getText().toString()))
                            Helper.toast("请选择开始时间",context);
                        else {
                            TimePickerDialog endTime = new TimePickerDialog(context
                                    ,
                                    new TimePickerDialog.OnTimeSetListener() {
                                        @Override
                                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                            // The end must be later than both the last accepted
                                            // start and the start the dialog shows. With no start
                                            // picked, hour*60+second is 0.
                                            if(hourOfDay*60+minute <= (hour*60+second) ){
                                                Helper.toast("您选择的结束时间小于或等于开始时间", context);
                                            }
                                            else if(hourOfDay*60+minute <= (Integer.parseInt(tv_start_time.getText().toString().split(":")[0])*60+Integer.parseInt(tv_start_time.getText().toString().split(":")[1])))
                                                Helper.toast("您选择的结束时间小于或等于开始时间", context);
                                            else
                                                tv_end_time.setText(hourOfDay + ":" + minute);
                                        }
                                    }, 0, 0, true);
                            endTime.show();
                        }
                    }
                });
                tv_queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(TextUtils.isEmpty(tv_start_time.getText().toString()))
                            Helper.toast("请选择开始时间",context);
                        else if (TextUtils.isEmpty(tv_end_time.getText().toString()))
                            Helper.toast("请选择结束时间", context);
                        else{
                            // Sends the two field texts as shown, e.g. 9:5 and 18:0, with the
                            // period id, and closes the dialog without waiting for the reply.
                            ApisFactory.getApiMEditExpressTime().load(context,Time.this,"EditExpressTime",
                                            tv_start_time.getText().toString(),tv_end_time.getText().toString(),
                                            item.id);
                            mdialog.dismiss();
                        }
                    }
                });
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mdialog.dismiss();
                    }
                });
                mdialog.show();
            }
        });
    }

    /**
     * Reply for EditExpressTime: only a non-null result with error code 0 leads to the sentAll
     * call with FrgServiceTime and 1; otherwise nothing happens.
     */
    public void EditExpressTime(MRet data,Son son){
        if(data != null && son.getError() == 0){
            Frame.HANDLES.sentAll("FrgServiceTime",1,null);
        }
    }

    /**
     * Same success test as EditExpressTime; it gates both the sentAll call and closing the
     * confirmation dialog.
     */
    public void DelExpressTime (MRet data,Son son){
        if(data != null && son.getError() == 0){
            Frame.HANDLES.sentAll("FrgServiceTime",1,null);
            dialog.dismiss();
        }
    }
}
