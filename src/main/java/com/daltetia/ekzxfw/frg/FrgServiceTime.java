/*
 * Edits the store's delivery-time settings: a limit on/off flag, a limit in hours, and a list of
 * time periods. loaddata requests the time info, and StoreTimeInfo applies it to the checkbox, the
 * settings panel, the hours field and the AdaTime list. Toggling the checkbox or pressing Done in
 * the hours field saves through updateTime; a successful save only hides the keyboard. The add row
 * opens a dialog with start and end pickers, and confirming sends the period through
 * EditExpressTime, whose success reloads the time info. Message 1 also reloads it.
 */
package com.daltetia.ekzxfw.frg;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MStoreInfo;
import com.daltetia.common.proto.MStoreTimeInfo;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.ada.AdaTime;
import com.daltetia.ekzxfw.view.MyListView;

public class FrgServiceTime extends BaseFrg {


    public CheckBox cb_time;
    public EditText et_time;
    public RelativeLayout clkrel_addtime;
    public MyListView lv_time;
    public LinearLayout lin_set;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_service_time);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 1:
                // Message 1 makes the same request as loaddata, so the result again reaches
                // StoreTimeInfo.
                ApisFactory.getApiMStoreTimeInfo().load(getActivity(), this, "StoreTimeInfo");
                break;
        }
    }

    private void initView() {
        cb_time = (CheckBox) findViewById(R.id.cb_time);
        lin_set = (LinearLayout) findViewById(R.id.lin_set);
        et_time = (EditText) findViewById(R.id.et_time);
        clkrel_addtime = (RelativeLayout) findViewById(R.id.clkrel_addtime);
        lv_time = (MyListView) findViewById(R.id.lv_time);
        clkrel_addtime.setOnClickListener(this);
        cb_time.setOnClickListener(this);
        et_time.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done saves only the hours text, with a null flag. Returning false leaves the
                    // action unconsumed.
                    updateTime(null, et_time.getText().toString());
                }
                return false;
            }
        });
    }

    /** Saves the limit flag (1 / 0) or the hours; null leaves that one as it is. */
    private void updateTime(Double flag, String hours) {
        // Only the last two arguments, flag followed by hours, carry values. The reply goes to
        // UpdateStoreInfo.
        ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), this, "UpdateStoreInfo", null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, flag, hours);
    }


    public void loaddata() {
        ApisFactory.getApiMStoreTimeInfo().load(getActivity(), this, "StoreTimeInfo");
    }

    public void StoreTimeInfo(MStoreTimeInfo data, Son son) {
        if (data != null && son.getError() == 0) {
            // A flag other than 0 or 1 leaves the checkbox and the panel as they were.
            switch (data.flag) {
                case 0:
                    cb_time.setChecked(false);
                    lin_set.setVisibility(View.GONE);
                    break;
                case 1:
                    cb_time.setChecked(true);
                    lin_set.setVisibility(View.VISIBLE);
                    break;
            }
            // A limitHour of zero or less leaves the field's current text in place. A positive
            // value is turned into text by string concatenation.
            if (data.limitHour > 0) {
                et_time.setText("" + data.limitHour);
            }

            // A new adapter is built on every successful load, so a period added through
            // EditExpressTime shows up after the reload.
            lv_time.setAdapter(new AdaTime(getContext(), data.period));
        }
    }

    public void UpdateStoreInfo(MStoreInfo data, Son son) {
        if (data != null && son.getError() == 0) {
            InputMethodManager imm = (InputMethodManager) et_time.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only after a successful save, so a null result or an error
            // leaves it open.
            imm.hideSoftInputFromWindow(et_time.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cb_time) {
            // The panel follows the checkbox at once, before the server replies. The flag sent is
            // 1 when checked and 0 when not.
            lin_set.setVisibility(cb_time.isChecked() ? View.VISIBLE : View.GONE);
            updateTime(cb_time.isChecked() ? 1d : 0d, null);
        } else if (v.getId() == R.id.clkrel_addtime) {
            // A new dialog is built on every tap, and tv_start_time and tv_end_time are pointed at
            // its views, replacing those of any earlier dialog.
            final Dialog mdialog = new Dialog(getContext(), R.style.MyDialog);
            mdialog.setContentView(R.layout.dialog_set_time);
            mdialog.setCanceledOnTouchOutside(true);
            tv_start_time = (TextView) mdialog.findViewById(R.id.tv_start_time);
            tv_end_time = (TextView) mdialog.findViewById(R.id.tv_end_time);
            TextView tv_cancel = (TextView) mdialog.findViewById(R.id.tv_cancel);
            TextView tv_queding = (TextView) mdialog.findViewById(R.id.tv_queding);
            tv_start_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TimePickerDialog beginTime = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                            // A start at or after an end already chosen is refused, as the end
                            // check below refuses the reverse.
                            String end = tv_end_time.getText().toString();
                            // Times are compared as minutes since midnight. For example, a start
                            // of 9:30 gives 570 and an end text of "10:0" gives 600, so 9:30 is
                            // accepted, while 10:00 (600) is refused.
                            if (!TextUtils.isEmpty(end) && hourOfDay * 60 + minute >= Integer.parseInt(end.split(":")[0]) * 60 + Integer.parseInt(end.split(":")[1])) {
                                Helper.toast("您选择的开始时间大于或等于结束时间", getContext());
                                return;
                            }
                            // hour and second keep the accepted start for the end check; second
                            // holds the minute.
                            hour = hourOfDay;
                            second = minute;
                            // The time is written as hour:minute without zero padding, for example
                            // 9:5. This is the text that the start check splits and the confirm
                            // button sends.
                            tv_start_time.setText(hourOfDay + ":" + minute);
                        }
                    }, 0, 0, true);
                    beginTime.show();
                }
            });
            tv_end_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The end picker opens only once a start time is shown, because the end check
                    // compares against hour and second.
                    if (TextUtils.isEmpty(tv_start_time.getText().toString())) {
                        Helper.toast("请选择开始时间", getContext());
                    } else {
                        TimePickerDialog endTime = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                                // An end equal to the start is refused too. For example, 9:30
                                // gives 570, which is not greater than a start of 570.
                                if (hourOfDay * 60 + minute <= hour * 60 + second) {
                                    Helper.toast("您选择的结束时间小于或等于开始时间", getContext());
                                } else {
                                    tv_end_time.setText(hourOfDay + ":" + minute);
                                }
                            }
                        }, 0, 0, true);
                        endTime.show();
                    }
                }
            });
            tv_queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(tv_start_time.getText().toString())) {
                        Helper.toast("请选择开始时间", getContext());
                    } else if (TextUtils.isEmpty(tv_end_time.getText().toString())) {
                        Helper.toast("请选择结束时间", getContext());
                    } else {
                        //点击 编辑内容
                        ApisFactory.getApiMEditExpressTime().load(getActivity(), FrgServiceTime.this, "EditExpressTime", tv_start_time.getText().toString(), tv_end_time.getText().toString());
                        // The dialog closes as soon as the request is sent, without waiting for
                        // the reply, which goes to EditExpressTime.
                        mdialog.dismiss();
                    }
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mdialog.dismiss();
                }
            });
            mdialog.show();
        }
    }

    public void EditExpressTime(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            // After a successful edit, the time info is loaded again so the list shows the new
            // period.
            ApisFactory.getApiMStoreTimeInfo().load(getActivity(), this, "StoreTimeInfo");
        }

    }

    private TextView tv_start_time;
    private TextView tv_end_time;
    /**
     * Set only when a start time is accepted; the end picker compares against them.
     */
    private int hour;
    private int second;

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("送达时间");
    }

}
