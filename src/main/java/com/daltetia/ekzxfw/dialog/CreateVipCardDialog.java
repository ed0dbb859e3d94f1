/*
 * Dialog for opening a VIP card from a card number, card password and phone number, in one of two
 * modes set by type. In mode 1 it also loads the service goods from the server when built, and
 * serviceBack builds a drop-down list from them; picking one stores it in goods. The commit button
 * checks the three fields, and in mode 1 also a chosen service, then sends the add request.
 * addVipBack tells the caller and closes on success, or shows the server message on failure.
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
import com.daltetia.common.proto.MCGoods;
import com.daltetia.common.proto.MCGoodsList;
import com.daltetia.common.proto.MRet;
import com.daltetia.ekzxfw.R;

import java.util.List;

/**
 * 开卡,选服务
 */
public class CreateVipCardDialog extends Dialog {
    public EditText et_code;
    public EditText et_pwd;
    public EditText et_phone;

    public TextView tv_cancel;
    public TextView tv_commit;
    public ImageView iv_close;
    public TextView tv_service;
    private PopupWindow popService;
    public LinearLayout ll_service;
    /**
     * Only 0 and 1 are acted on. Any other value leaves ll_service as laid out, loads no services
     * and makes commit send no request.
     */
    private int type = 0;//0-开卡，1-开服务卡
    /**
     * Null until a service is picked from the pop-up; mode 1 refuses to commit while it is null.
     */
    private MCGoods goods = null;

    private DialogResult dialogResult;

    public CreateVipCardDialog(@NonNull final Context context, int type, DialogResult d) {
        this(context, R.style.custom_dialog, type, d);
    }

    public CreateVipCardDialog(@NonNull final Context context, @StyleRes int themeResId, final int type, DialogResult d) {
        super(context, themeResId);
        this.type = type;
        dialogResult = d;
        setContentView(R.layout.dialog_create_vip_card);
        findVMethod();

        // Mode 1 asks for the service list at once. The reply goes to serviceBack by name, and the
        // pop-up only exists after it arrives.
        switch (type) {
            case 0:
                ll_service.setVisibility(View.GONE);
                break;
            case 1:
                ll_service.setVisibility(View.VISIBLE);
                ApisFactory.getApiMConsumptionGoods().load(getContext(), this, "serviceBack");
                break;
            default:
                break;
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        tv_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popService is null until serviceBack has run, so a tap before the list arrives
                // does nothing.
                if (popService != null) {
                    popService.showAsDropDown(tv_service);
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        tv_commit.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = et_code.getText().toString().trim();
                String pwd = et_pwd.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                // All three values are trimmed first, so text made only of spaces counts as empty.
                if (TextUtils.isEmpty(code)) {
                    Helper.toast("请输入卡号", getContext());
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    Helper.toast("请输入卡密", getContext());
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    Helper.toast("请输入手机号", getContext());
                    return;
                }
                switch (type) {
                    case 0:

                        // The fourth argument picks the card kind: 1d with no goods id for a plain
                        // card, or 2d with the chosen service's id in mode 1.
                        ApisFactory.getApiMVipCardAdd().load(context, CreateVipCardDialog.this, "addVipBack", 1d, code, pwd, phone, null);
                        break;
                    case 1:
                        if (goods == null) {
                            Helper.toast("请选择服务", getContext());
                            return;
                        }
                        ApisFactory.getApiMVipCardAdd().load(context, CreateVipCardDialog.this, "addVipBack", 2d, code, pwd, phone, goods.id);
                        break;
                    default:
                        break;
                }

            }
        }));
    }

    public void addVipBack(MRet mRet, Son son) {
        // With no DialogResult, a success neither reports nor closes the dialog. A failure shows
        // msg and keeps the typed values.
        if (mRet.code == 0) {
            if (dialogResult != null) {
                dialogResult.success();
                dismiss();
            }
        } else {
            Helper.toast(mRet.msg, getContext());
        }
    }

    private void findVMethod() {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        et_code = (EditText) findViewById(R.id.et_code);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        et_phone = (EditText) findViewById(R.id.et_phone);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        tv_service = (TextView) findViewById(R.id.tv_service);
        ll_service = (LinearLayout) findViewById(R.id.ll_service);
    }

    public void serviceBack(MCGoodsList mCGoodsList, Son son) {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_vip_service, null);
        ListView lv_service = (ListView) popView.findViewById(R.id.lv_service);
        // The pop-up is as wide as the service label's measured width and is focusable. Giving it
        // a background drawable is the usual way to let a touch outside close it.
        popService = new PopupWindow(popView, tv_service.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popService.setBackgroundDrawable(new BitmapDrawable());
        lv_service.setAdapter(new MyAdapter(mCGoodsList.list));
        lv_service.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row view carries its MCGoods as its tag (see MyAdapter.getView), so the
                // pick is read from the view and not from getItem, which returns null.
                goods = (MCGoods) view.getTag();
                tv_service.setText(goods.name);
                popService.dismiss();
            }
        });
    }


    public interface DialogResult {
        void success();
    }

    /**
     * Minimal adapter over the service goods. Each row is a fresh TextView showing the goods name,
     * and getItem and getItemId give no data.
     */
    class MyAdapter extends BaseAdapter {
        List<MCGoods> list = null;

        public MyAdapter(List<MCGoods> l) {
            list = l;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is made on every call and convertView is ignored; the tag set below is
            // what the item click reads.
            TextView tv = new TextView(getContext());
            tv.setTextSize(14);
            tv.setTextColor(getContext().getResources().getColor(R.color.E2));
            tv.setPadding(30, 30, 30, 30);
            tv.setText(list.get(position).name);
            tv.setTag(list.get(position));
            return tv;
        }
    }
}
