/*
 * Withdrawal form: a config request fetches the list of payout channels, a dialog lets the user
 * pick one, and the submit button checks the form and sends a withdrawal request. The parameter
 * reply fills pt. Tapping the channel row builds a fresh dialog whose AdaQudao adapter draws pt
 * and marks the row at weizhi. txfs and weizhi carry the pending choice between the list, the
 * confirm button and the close button, and confirming copies txfs into tv_pt, whose text is what
 * submission sends. A successful submit clears the form and broadcasts message 1 to FrgKetixian.
 */
package com.daltetia.ekzxfw.frg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.ekzxfw.R;

import java.util.ArrayList;
import java.util.List;

public class FrgTixian extends BaseFrg {
    public RelativeLayout clkrel_pt;
    private boolean isShow = true;
    public TextView left;
    public TextView tv_pt;
    //图标
    public ImageView iv_add;
    //账号/卡号
    public EditText et_account;
    //真实姓名
    public EditText et_name;
    //转出金额
    public EditText et_num;
    //提现按钮
    public Button btn_tixian;
    public ListView lv_qudao;
    public LinearLayout lin_qudao;
    //提现方式
    private ListView lv_tixian;
    private AdaQudao adaQudao;
    /**
     * Index of the highlighted row in the channel dialog, read by AdaQudao.getView on each redraw;
     * -1 means no row is highlighted.
     */
    private int weizhi = -1;
    /** The channels from the config; empty until it arrives, so the picker then lists none. */
    private List<String> pt = new ArrayList<>();
    /**
     * Channel tapped in the dialog but not yet confirmed; empty means none, which the confirm
     * button rejects.
     */
    private String txfs = "";

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_tixian);
        initView();
        loaddata();
    }

    private void initView() {
        clkrel_pt = (RelativeLayout) findViewById(R.id.clkrel_pt);
        left = (TextView) findViewById(R.id.left);
        tv_pt = (TextView) findViewById(R.id.tv_pt);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        et_account = (EditText) findViewById(R.id.et_account);
        et_name = (EditText) findViewById(R.id.et_name);
        et_num = (EditText) findViewById(R.id.et_num);
        btn_tixian = (Button) findViewById(R.id.btn_tixian);
        lv_qudao = (ListView) findViewById(R.id.lv_qudao);
        lin_qudao = (LinearLayout) findViewById(R.id.lin_qudao);
        clkrel_pt.setOnClickListener(this);
        btn_tixian.setOnClickListener(this);
    }

    public void loaddata() {
        // The third argument matches the name of the handler method SysParamByCode below.
        ApisFactory.getApiMSysParamByCode().load(getActivity(), this, "SysParamByCode", "1008"); // 提现方式配置
    }

    public void SysParamByCode(MRet data, Son son) {
        // On a null reply or a non-zero error code pt keeps its previous contents, so the picker
        // still shows the old list, or none before any reply.
        if (data == null || son.getError() != 0) {
            return;
        }
        pt = new ArrayList<>();
        // A comma-separated msg becomes one entry per piece: "A,B" gives [A, B], and because split
        // drops trailing empty strings "A,B," also gives [A, B]. Without a comma the whole string
        // is one entry, so an empty msg yields a single blank row.
        if (data.msg.contains(",")) {
            for (int i = 0; i < data.msg.split(",").length; i++) {
                pt.add(data.msg.split(",")[i]);
            }
        } else {
            pt.add(data.msg);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clkrel_pt) {

            // A new dialog and adapter are built on every tap, so each opening reads the current
            // pt; weizhi and txfs live on the fragment and survive between openings, so a
            // confirmed choice is still marked the next time.
            final Dialog mdialog = new Dialog(getContext(), R.style.MyDialog);
            mdialog.setContentView(R.layout.dialog_tixian);
            mdialog.setCanceledOnTouchOutside(true);
            ImageView iv_close = (ImageView) mdialog.findViewById(R.id.iv_close);
            TextView tv_queren = (TextView) mdialog.findViewById(R.id.tv_queren);
            lv_tixian = (ListView) mdialog.findViewById(R.id.lv_tixian);
            adaQudao = new AdaQudao(getContext(), pt);
            lv_tixian.setAdapter(adaQudao);
            lv_tixian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping only records the pending choice; notifyDataSetChanged redraws the
                    // rows so the selected drawable moves to this position.
                    txfs = (String) lv_tixian.getAdapter().getItem(position);
                    weizhi = position;
                    adaQudao.notifyDataSetChanged();
                }
            });

            tv_queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming with nothing tapped, or after the close button cleared txfs, only
                    // shows a toast and keeps the dialog open.
                    if (TextUtils.isEmpty(txfs)) {
                        Helper.toast("请选择提现方式", getContext());
                    } else {
                        tv_pt.setText(txfs);
                        mdialog.dismiss();
                    }
                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing drops the pending choice but leaves tv_pt as it was; dismissing by
                    // touching outside skips this reset, so the pending choice is kept.
                    weizhi = -1;
                    txfs = "";

                    mdialog.dismiss();
                }
            });

            mdialog.show();
        } else if (v.getId() == R.id.btn_tixian) {
            // Checks run in order, and the first failure shows its toast and stops. tv_pt still
            // holding the placeholder text, the same text StoreExport writes back after success,
            // counts as no channel chosen.
            if (tv_pt.getText().toString().equals("建设银行、农业银行、支付宝...")) {
                Helper.toast("请选择提现方式", getContext());
            } else if (TextUtils.isEmpty(et_account.getText().toString())) {
                Helper.toast("请输入账号/卡号", getContext());
            } else if (TextUtils.isEmpty(et_name.getText().toString())) {
                Helper.toast("请输入真实姓名", getContext());
            } else if (TextUtils.isEmpty(et_num.getText().toString())) {
                Helper.toast("请输入转出金额", getContext());
            } else {
                // Arguments go in the order channel text, account, amount, name; the name
                // StoreExport matches the handler method below.
                ApisFactory.getApiMStoreExport().load(getActivity(), this, "StoreExport", tv_pt.getText().toString(),
                        et_account.getText().toString(), et_num.getText().toString(), et_name.getText().toString());
            }
        }
    }

    public void StoreExport(MRet data, Son son) {
        // On a null reply or an error the form is left filled, so the user can submit again
        // without retyping.
        if (data == null || son.getError() != 0) {
            return;
        } else {
            Helper.toast("提交成功，我们会尽快处理", getContext());
            // Restores the placeholder that the submit check treats as unselected; weizhi and txfs
            // are not cleared here, so the dialog reopens with the last channel marked.
            tv_pt.setText("建设银行、农业银行、支付宝...");
            et_account.setText("");
            et_name.setText("");
            et_num.setText("");
            // Broadcast by name to the FrgKetixian screen with message code 1 and an empty
            // payload.
            Frame.HANDLES.sentAll("FrgKetixian", 1, "");
        }
    }

    /**
     * Inner rather than static, so getView reads the fragment's current weizhi each time the list
     * redraws.
     */
    public class AdaQudao extends BaseAdapter {
        private Context context;
        private List<String> list;

        public AdaQudao(Context context, List<String> list) {
            this.context = context;
            // Holds the list passed in, not a copy; when SysParamByCode later assigns a new list
            // to pt, this adapter keeps the one it was given.
            this.list = list;
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are reused when convertView is given; both branches below set the
                // background so a reused row never keeps another row's selection mark.
                convertView = View.inflate(context, R.layout.dialog_item_qudao, null);
            }
            ImageView iv_choose = (ImageView) convertView.findViewById(R.id.iv_choose);
            TextView tv_yh = (TextView) convertView.findViewById(R.id.tv_yh);
            if (weizhi == position) {
                iv_choose.setBackgroundResource(R.drawable.sjd_opt_weixuan_h);
            } else {
                iv_choose.setBackgroundResource(R.drawable.sjd_opt_weixuan_n);
            }
            tv_yh.setText(list.get(position));
            return convertView;
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("提现");
    }
}
