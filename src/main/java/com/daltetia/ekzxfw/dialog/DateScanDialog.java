/*
 * Dialog that lets the user pick a start date and an end date and hands both back as yyyy-MM-dd
 * text. Tapping either date label opens a DateSelectDialog, and its choice is formatted into that
 * label. Commit then reads the two labels and passes them to DialogResult.result before closing.
 */
package com.daltetia.ekzxfw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.utility.Helper;
import com.daltetia.ekzxfw.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期选择
 */
public class DateScanDialog extends Dialog {
    public ImageView iv_close;
    public TextView tv_cancel;
    public TextView tv_commit;
    public TextView tv_start;
    public TextView tv_end;

    DialogResult dialogResult;
    /**
     * One formatter is shared by both date pickers; it gives year, month and day in the default
     * time zone.
     */
    SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");

    public DateScanDialog(@NonNull final Context context, @StyleRes int themeResId, DialogResult d) {
        super(context, themeResId);
        dialogResult =d;
        setContentView(R.layout.dialog_date_scan);
        findVMethod();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s=tv_start.getText().toString().trim();
                String e=tv_end.getText().toString().trim();
                // The start is checked first, so with both labels empty only the start prompt
                // shows.
                if (TextUtils.isEmpty(s)){
                    Helper.toast("请选择开始时间",getContext());
                    return;
                }
                if (TextUtils.isEmpty(e)){
                    Helper.toast("请选择结束时间",getContext());
                    return;
                }
                // Without a DialogResult the dates go nowhere and the dialog stays open.
                if (dialogResult!=null){
                    dialogResult.result(s,e);
                    dismiss();
                }
            }
        });

        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is made on each tap. Its StrDate is ignored and the label is filled
                // from the Date through df, so both labels share one format.
                DateSelectDialog p=new DateSelectDialog(getContext(),"");
                p.setOnSelected(new DateSelectDialog.OnSelected() {
                    @Override
                    public void onSelected(Dialog dialog, Date sDate, String StrDate) {
                        tv_start.setText(df.format(sDate));
                    }
                });
                p.show();
            }
        });

        tv_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the start label, but it writes into tv_end instead.
                DateSelectDialog p=new DateSelectDialog(getContext(),"");
                p.setOnSelected(new DateSelectDialog.OnSelected() {
                    @Override
                    public void onSelected(Dialog dialog, Date sDate, String StrDate) {
                        tv_end.setText(df.format(sDate));
                    }
                });
                p.show();
            }
        });

    }

    /**
     * Uses the custom_dialog style, as the other dialogs here do.
     */
    public DateScanDialog(@NonNull final Context context,  DialogResult d) {
        this(context, R.style.custom_dialog,d);
    }

    private void findVMethod() {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_end = (TextView) findViewById(R.id.tv_end);
    }


    public interface DialogResult{
        void result(String start,String end);
    }
}
