/*
 * Lets the user pick a staff member and enter a count, then hands both to a DialogResult listener;
 * the dialog makes no server call of its own. The constructor requests the staff list, and
 * doctorsBack, called by name with the reply, builds the drop-down popup. Until then popDoctor is
 * null and tapping the staff field does nothing. A row click stores the chosen MSStaff in doctor,
 * which commit requires before it checks the count.
 */
package com.daltetia.ekzxfw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MSStaff;
import com.daltetia.common.proto.MSStaffList;
import com.daltetia.ekzxfw.R;

import java.util.List;

public class NumVipCutDialog extends Dialog {

    public ImageView iv_close;
    public TextView tv_doctor;
    public EditText et_num;
    public TextView tv_cancel;
    public TextView tv_commit;
    private DialogResult dialogResult;
    public LinearLayout ll_doctor;
    private PopupWindow popDoctor;
    /**
     * Set only by a row click in the popup. It is null until then, and commit refuses a null
     * value.
     */
    private MSStaff doctor;

    public NumVipCutDialog(@NonNull Context context, DialogResult dialogResult) {
        this(context, R.style.custom_dialog, dialogResult);
    }

    public NumVipCutDialog(@NonNull Context context, @StyleRes int themeResId, DialogResult dialogResult) {
        super(context, themeResId);
        this.dialogResult = dialogResult;
        setContentView(R.layout.dialog_num_vip_cut);
        findVMethod();
        ApisFactory.getApiMSStaffList().load(getContext(), this, "doctorsBack");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

        tv_commit.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String num = et_num.getText().toString();
                // The staff choice is checked before the count, so when both are missing only the
                // staff prompt appears.
                if (doctor == null) {
                    Helper.toast("请选择技师", getContext());
                    return;
                }
                if (TextUtils.isEmpty(num)) {
                    Helper.toast("请输入次数", getContext());
                    return;
                }
                if (dialogResult != null) {
                    dialogResult.result(doctor, Double.parseDouble(num));
                }
                // The dialog closes after a passing commit even when no listener was given.
                dismiss();
            }
        }));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

        tv_doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popDoctor != null) {
                    popDoctor.showAsDropDown(tv_doctor);
                }
            }
        });

    }

    private void findVMethod() {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_doctor = (TextView) findViewById(R.id.tv_doctor);
        ll_doctor = (LinearLayout) findViewById(R.id.ll_doctor);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        et_num = (EditText) findViewById(R.id.et_num);
    }

    public void doctorsBack(MSStaffList msStaffList, Son son) {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_vip_service, null);
        ListView lv_service = (ListView) popView.findViewById(R.id.lv_service);
        // The popup is focusable and as wide as the staff field's measured width. The empty
        // BitmapDrawable background lets a touch outside the popup dismiss it on older platform
        // versions.
        popDoctor = new PopupWindow(popView, tv_doctor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popDoctor.setBackgroundDrawable(new BitmapDrawable());
        lv_service.setAdapter(new MyAdapter(msStaffList.list));
        lv_service.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row's MSStaff is read from the view's tag, which getView sets, because
                // getItem here returns null.
                doctor = (MSStaff) view.getTag();
                tv_doctor.setText(doctor.name);
                popDoctor.dismiss();
            }
        });
    }

    /**
     * Turns the staff list into plain text rows. getItem returns null and getItemId returns 0, so
     * the row view's tag is the only link back to its MSStaff.
     */
    class MyAdapter extends BaseAdapter {
        List<MSStaff> list;

        public MyAdapter(List<MSStaff> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new TextView is built on every call, ignoring the recycled view. Text size 14 is
            // in sp, and the padding of 30 is in pixels on each side.
            TextView tv = new TextView(getContext());
            tv.setTextSize(14);
            tv.setTextColor(getContext().getResources().getColor(R.color.E2));
            tv.setPadding(30, 30, 30, 30);
            tv.setText(list.get(i).name);
            view = tv;
            view.setTag(list.get(i));
            return view;
        }
    }

    /**
     * Receives the chosen staff member and the count, parsed as a double from the text field.
     */
    public interface DialogResult {
        void result(MSStaff doctor, double num);
    }
}
