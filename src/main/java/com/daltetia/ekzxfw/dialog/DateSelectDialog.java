/*
 * Shows a DatePicker set to a given date and reports the chosen day to an OnSelected listener. The
 * listener gets both a Date and a "yyyy-MM-dd" string, and both are made with the same df. Cancel
 * closes the dialog without a callback. Commit calls the listener, if one is set, and then closes
 * the dialog.
 */
package com.daltetia.ekzxfw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.daltetia.ekzxfw.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择: a year-month-day picker, opened at the given "yyyy-MM-dd" date or today.
 */
public class DateSelectDialog extends Dialog {
    public DatePicker datePicker;
    public TextView tv_cancel;
    public TextView tv_commit;
    private OnSelected onSelected;
    /**
     * Uses the default locale and lenient parsing, so an out-of-range day rolls over: "2024-02-30"
     * opens at 1 March 2024.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

    public DateSelectDialog(@NonNull Context context, String date) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_date_select);
        datePicker = (DatePicker) findViewById(R.id.datePicker);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        Calendar calendar = Calendar.getInstance();
        // A null or empty date, or one that fails to parse, leaves the calendar at now, so the
        // picker opens at today.
        if (!TextUtils.isEmpty(date)) {
            try {
                calendar.setTime(df.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Calendar months are 0-based, as DatePicker's are, so the month passes through without
        // adjustment.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar chosen = Calendar.getInstance();
                // clear zeroes the time fields, so the Date is midnight in the default time zone;
                // without it, the current time of day would remain in the Date.
                chosen.clear();
                chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                Date date = chosen.getTime();
                // With no listener set, commit only closes the dialog.
                if (onSelected != null) {
                    onSelected.onSelected(DateSelectDialog.this, date, df.format(date));
                }
                // Closes after the callback, so the listener receives a dialog that is still
                // showing.
                dismiss();
            }
        });
    }

    public void setOnSelected(OnSelected onSelected) {
        this.onSelected = onSelected;
    }

    public interface OnSelected {
        void onSelected(Dialog dialog, Date sDate, String StrDate);
    }
}
