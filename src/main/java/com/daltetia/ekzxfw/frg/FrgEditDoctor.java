/*
 * A form screen for adding or editing one technician profile, held in a single MDoctorInfo record
 * that every handler reads and writes. create takes an optional "data" intent extra: without it
 * the screen starts from an empty record with the phone row enabled, and with it the screen edits
 * that record with the phone row disabled. Taps open small text dialogs or launch chooser screens.
 * disposeMsg takes integer-coded messages and writes each value into both its label and the
 * record. Submitting uploads a newly picked head image first, then validates the fields and sends
 * the edit request. On success it notifies FrgDoctorList and closes.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framewidget.frg.FrgPubBianJi;
import com.framewidget.frg.FrgSexChoose;
import com.framewidget.view.Pois;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.act.ActWmChooseAddress;
import com.daltetia.erkang.proto.MDoctorInfo;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.MCate;
import com.daltetia.fx.proto.MCity;

import java.util.ArrayList;

import okio.ByteString;

public class FrgEditDoctor extends BaseFrg {
    /**
     * The row containers are the click targets, and the tv_ views show the current values; all of
     * them are null until findVMethod runs.
     */
    public RelativeLayout rl_name, rl_head, rl_sex, rl_city, rl_job, rl_hospital, rl_type, rl_address, rl_phone;
    public MImageView iv_head;
    public LinearLayout ll_remark, ll_zizhi;
    public TextView tv_name, tv_sex, tv_city, tv_hospital, tv_job, tv_type, tv_address, tv_remark, tv_phone, tv_commit;
    /**
     * Chosen in create from whether a record was passed in, and read by setActionBar.
     */
    private String title;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_edit_doctor);
        initView();
        // A missing extra means add mode; from here on doctorInfo is non-null, so the later
        // handlers can write to it directly.
        doctorInfo = (MDoctorInfo) getActivity().getIntent().getSerializableExtra("data");
        if (doctorInfo == null) {
            doctorInfo = new MDoctorInfo();
            title = "新增技师";
            // Only a new record lets the user change the phone, which is the only path that runs
            // the phone lookup in checkPhoneBack.
            rl_phone.setEnabled(true);
        } else {
            title = "修改技师";
            rl_phone.setEnabled(false);
        }
        // Must run after doctorInfo is assigned, because loaddata reads every field from it.
        loaddata();
    }

    private void initView() {
        // Lookups must come first; otherwise the listener calls below would dereference null
        // views.
        findVMethod();
        iv_head.setCircle(true);
        rl_phone.setOnClickListener(Helper.delayClickLitener(this));
        rl_name.setOnClickListener(Helper.delayClickLitener(this));
        rl_head.setOnClickListener(Helper.delayClickLitener(this));
        rl_sex.setOnClickListener(Helper.delayClickLitener(this));
        rl_job.setOnClickListener(Helper.delayClickLitener(this));
        rl_city.setOnClickListener(Helper.delayClickLitener(this));
        rl_hospital.setOnClickListener(Helper.delayClickLitener(this));
        rl_type.setOnClickListener(Helper.delayClickLitener(this));
        rl_address.setOnClickListener(Helper.delayClickLitener(this));
        ll_remark.setOnClickListener(Helper.delayClickLitener(this));
        ll_zizhi.setOnClickListener(Helper.delayClickLitener(this));
        tv_commit.setOnClickListener(Helper.delayClickLitener(this));
    }

    private void findVMethod() {
        tv_name = (TextView) findViewById(R.id.tv_name);
        iv_head = (MImageView) findViewById(R.id.iv_head);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_job = (TextView) findViewById(R.id.tv_job);
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_hospital = (TextView) findViewById(R.id.tv_hospital);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        rl_name = (RelativeLayout) findViewById(R.id.rl_name);
        rl_head = (RelativeLayout) findViewById(R.id.rl_head);
        rl_sex = (RelativeLayout) findViewById(R.id.rl_sex);
        rl_job = (RelativeLayout) findViewById(R.id.rl_job);
        rl_city = (RelativeLayout) findViewById(R.id.rl_city);
        rl_hospital = (RelativeLayout) findViewById(R.id.rl_hospital);
        rl_type = (RelativeLayout) findViewById(R.id.rl_type);
        rl_address = (RelativeLayout) findViewById(R.id.rl_address);
        ll_remark = (LinearLayout) findViewById(R.id.ll_remark);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        rl_phone = (RelativeLayout) findViewById(R.id.rl_phone);
        ll_zizhi = (LinearLayout) findViewById(R.id.ll_zizhi);
    }

    /**
     * Shared state for the whole screen: the dialogs, disposeMsg and the callbacks write into it,
     * and commit sends it. checkPhoneBack and message 1000 replace it outright.
     */
    private MDoctorInfo doctorInfo;

    /**
     * Copies the record into the labels. A sex value other than 1 or 2 leaves tv_sex unchanged. A
     * verifyType other than 1 or 2 leaves the submit button as the layout set it; 1 shows it as
     * under review and disables it, and 2 enables it for submission.
     */
    public void loaddata() {
        tv_phone.setText(doctorInfo.phone);
        tv_name.setText(doctorInfo.name);
        iv_head.setObj(doctorInfo.img);
        switch (doctorInfo.sex) {
            case 1:
                tv_sex.setText("男");
                break;
            case 2:
                tv_sex.setText("女");
                break;
        }
        tv_job.setText(doctorInfo.position);
        tv_city.setText(doctorInfo.areaName);
        tv_hospital.setText(doctorInfo.hospital);
        tv_type.setText(doctorInfo.cateName);
        tv_address.setText(doctorInfo.address);
        tv_remark.setText(doctorInfo.goodAt);
        switch (doctorInfo.verifyType){
            case 1:
                tv_commit.setText("资质审核中");
                tv_commit.setBackgroundResource(R.drawable.ekzx_bj_zizhishenhe_n);
                tv_commit.setEnabled(false);
                break;
            case 2:
                tv_commit.setText("提交审核");
                tv_commit.setBackgroundResource(R.drawable.ekzx_bt_dibuxinzeng);
                tv_commit.setEnabled(true);
                break;
        }
    }

    /**
     * Callback for the phone lookup, found by the method name passed as a string, so renaming it
     * breaks the link. A returned record with a non-empty id replaces the form, and loaddata shows
     * it; an empty id keeps what the user entered.
     */
    public void checkPhoneBack(MDoctorInfo data, Son extraData) {
        if (!TextUtils.isEmpty(data.id)) {
            doctorInfo = data;
            loaddata();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == rl_phone) {
            final EditText editText = new EditText(getContext());
            editText.setTextColor(getResources().getColor(R.color.E2));
            editText.setTextSize(16);
            editText.setPadding(80, 40, 80, 40);
            editText.setSingleLine();
            editText.setText(tv_phone.getText().toString());
            new AlertDialog.Builder(getContext()).setTitle("电话").setView(editText)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The trimmed phone is stored in the record before the lookup runs, so
                            // it stays even when the lookup finds no match.
                            String phone = editText.getText().toString().trim();
                            tv_phone.setText(phone);
                            doctorInfo.phone = phone;
                            ApisFactory.getApiMDoctorPhoneVerify().load(getContext(), FrgEditDoctor.this, "checkPhoneBack", phone);
                        }
                    }).setNegativeButton("取消", null).create().show();
        } else if (v == rl_name) {
            final EditText editText = new EditText(getContext());
            editText.setTextColor(getResources().getColor(R.color.E2));
            editText.setTextSize(16);
            editText.setPadding(80, 40, 80, 40);
            editText.setSingleLine();
            editText.setText(tv_name.getText().toString());
            new AlertDialog.Builder(getContext()).setTitle("姓名").setView(editText)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String name = editText.getText().toString().trim();
                            tv_name.setText(name);
                            // The name is trimmed, so an all-space entry becomes empty and commit
                            // will reject it.
                            doctorInfo.name = name;
                        }
                    }).setNegativeButton("取消", null).create().show();
        } else if (v == rl_head) {
            // Only the local path is kept here; the upload waits until submit, so picking a photo
            // and then backing out sends nothing.
            Helper.getPhoto(getContext(), new PopUpdataPhoto.OnReceiverPhoto() {
                @Override
                public void onReceiverPhoto(String url, int width, int height) {
                    if (url != null) {
                        imgPath = url;
                        // imgPath is set only for a non-null url. From then on, commit uploads
                        // this file instead of sending the old image.
                        iv_head.setObj("file:" + url);
                    }
                }
            }, 10, 10, 640, 640);
        } else if (v == rl_sex) {
            Helper.startActivity(getContext(), FrgSexChoose.class, TitleAct.class, "from", "FrgEditDoctor");
        } else if (v == rl_job) {
            Helper.startActivity(getContext(), FrgZhiWeiChoose.class, TitleAct.class, "from", "FrgEditDoctor");
        } else if (v == rl_city) {
            Helper.startActivity(getContext(), FrgCityChoose.class, TitleAct.class, "from", "FrgEditDoctor");
        } else if (v == rl_hospital) {
            // Code 103 comes back through disposeMsg case 103; the editor is seeded with the
            // current hospital text and limited to 15.
            Helper.startActivity(getContext(), FrgPubBianJi.class, TitleAct.class, "from", "FrgEditDoctor",
                    "EDT", 103, "data", tv_hospital.getText().toString(), "max", 15, "hint", "所属医院");
        } else if (v == rl_type) {
            Helper.startActivity(getContext(), FrgKeiShiChoose.class, TitleAct.class, "from", "FrgEditDoctor");
        } else if (v == rl_address) {
            startActivity(new Intent(getActivity(), ActWmChooseAddress.class).putExtra("from", "FrgEditDoctor"));
        } else if (v == ll_remark) {
            // Code 105 pairs with disposeMsg case 105, which fills goodAt; this editor is limited
            // to 100.
            Helper.startActivity(getContext(), FrgPubBianJi.class, TitleAct.class, "from", "FrgEditDoctor",
                    "EDT", 105, "data", tv_remark.getText().toString(), "max", 100, "hint", "简介");
        } else if (v == ll_zizhi) {
            if (doctorInfo == null) {
                Helper.startActivity(getContext(), FrgZizhiImgs.class, TitleAct.class);
            } else {
                // Passes the current record so the qualification screen can work on it.
                Helper.startActivity(getContext(), FrgAddZizhiImg.class, TitleAct.class, "doctorInfo", doctorInfo);
            }
        } else if (v == tv_commit) {
            // When a new photo was picked, submit takes two steps: upload now, then UpLoading
            // calls commit. With no new photo, commit sends the existing img value.
            if (!TextUtils.isEmpty(imgPath)) {
                byte[] phoneBytes = F.Bitmap2Bytes(BitmapFactory.decodeFile(imgPath));
                // When the bytes come back null, neither the upload nor commit runs, so the tap
                // has no visible effect.
                if (phoneBytes != null) {
                    MFileList files = new MFileList();
                    files.file = new ArrayList<MFile>();
                    // If building the MFile throws, the stack trace is printed and an empty file
                    // list is still uploaded.
                    try {
                        MFile mFile = new MFile(ByteString.of(phoneBytes), "");
                        files.file.add(mFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ApisFactory.getApiMUploadFile().load(getActivity(), this, "UpLoading", files);
                }
            } else {
                commit();
            }

        }
    }

    private String imgPath;

    /**
     * Upload callback, named by string in onClick. The returned msg becomes the record's image
     * reference before the record is validated and sent.
     */
    public void UpLoading(MRet ret, Son extraData) {
        doctorInfo.img = ret.msg;
        commit();
    }

    /**
     * Checks the fields in a fixed order; the first missing one shows its toast and stops the
     * submit. For example, if phone and name are set but img is empty, only the head-image toast
     * appears and nothing is sent. A sex of 0 counts as unset.
     */
    private void commit() {
        if (TextUtils.isEmpty(doctorInfo.phone)) {
            Helper.toast("请输入电话", getContext());
            return;
        }
        if (TextUtils.isEmpty(doctorInfo.name)) {
            Helper.toast("请输入姓名", getContext());
            return;
        }
        if (TextUtils.isEmpty(doctorInfo.img)) {
            Helper.toast("请选择头像", getContext());
            return;
        }
        if (doctorInfo.sex == 0) {
            Helper.toast("请选择性别", getContext());
            return;
        }
        if (TextUtils.isEmpty(doctorInfo.position)) {
            Helper.toast("请选择职位", getContext());
            return;
        }
        if (TextUtils.isEmpty(doctorInfo.areaName)) {
            Helper.toast("请选择所在城市", getContext());
            return;
        }
        if (TextUtils.isEmpty(doctorInfo.hospital)) {
            Helper.toast("请选择所属医院", getContext());
            return;
        }
        if (TextUtils.isEmpty(doctorInfo.cateName)) {
            Helper.toast("请选择所属科室", getContext());
            return;
        }
        if (TextUtils.isEmpty(doctorInfo.address)) {
            Helper.toast("请选择所在位置", getContext());
            return;
        }
        if (TextUtils.isEmpty(doctorInfo.goodAt)) {
            Helper.toast("请输入简介", getContext());
            return;
        }

        // Validation checks areaName and cateName, but the request sends areaCode and cateId,
        // which only disposeMsg codes 203 and 202 set. sex is sent as its decimal string, for
        // example 2 becomes "2".
        com.daltetia.common.proto.ApisFactory.getApiMEditDoctor().load(getContext(), this, "MUpdateDoctorInfo", doctorInfo.id, doctorInfo.name, doctorInfo.img, doctorInfo.position, doctorInfo.areaCode, doctorInfo.hospital, doctorInfo.address, doctorInfo.lat, doctorInfo.lng, doctorInfo.cateId, doctorInfo.goodAt, doctorInfo.imgs, doctorInfo.phone, String.valueOf(doctorInfo.sex));
    }

    /**
     * Runs after the edit request returns: shows a success toast, sends what 10 to handlers
     * registered as FrgDoctorList, then closes this screen.
     */
    public void MUpdateDoctorInfo(MRet ret, Son extraData) {
        Helper.toast("提交成功", getContext());
        Frame.HANDLES.sentAll("FrgDoctorList", 10, null);
        finish();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // Shows the add or edit title picked in create.
        mHeadlayout.setTitle(title);
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        // Each code updates the label and the matching record fields together, so what is shown
        // and what commit sends stay in step.
        switch (what) {
            case 3://地址
                // The address code keeps the place title as the address along with its latitude
                // and longitude, which commit sends.
                Pois mPois = (Pois) msg;
                tv_address.setText(mPois.getTitle());
                doctorInfo.address = mPois.getTitle();
                doctorInfo.lat = mPois.getLat();
                doctorInfo.lng = mPois.getLng();
                break;
            // Maps the chosen text to a code: "男" becomes 1, "女" becomes 2, and anything else
            // becomes 0, which commit rejects as unset.
            case 100:
                tv_sex.setText(msg.toString());
                if (msg.toString().equals("男"))
                    doctorInfo.sex = 1;
                else if (msg.toString().equals("女"))
                    doctorInfo.sex = 2;
                else
                    doctorInfo.sex = 0;
                break;
            case 103://医院
                tv_hospital.setText(msg.toString());
                doctorInfo.hospital = msg.toString();
                break;
            case 105://备注
                tv_remark.setText(msg.toString());
                doctorInfo.goodAt = msg.toString();
                break;
            case 201: //职称
                tv_job.setText(msg.toString());
                doctorInfo.position = msg.toString();
                break;
            case 202://科室
                // The title fills cateName, which commit checks; id fills cateId, which commit
                // sends.
                MCate mMCate = (MCate) msg;
                tv_type.setText(mMCate.title);
                doctorInfo.cateName = mMCate.title;
                doctorInfo.cateId = mMCate.id;
                break;
            case 203:
                // Stores both the city name, which commit checks, and its code, which commit
                // sends.
                MCity mMCity = (MCity) msg;
                tv_city.setText(mMCity.name);
                doctorInfo.areaCode = mMCity.code;
                doctorInfo.areaName = mMCity.name;
                break;
            case 1000:
                // Swaps in the whole record from the message; unlike checkPhoneBack, this does not
                // call loaddata, so the labels keep their old text.
                doctorInfo = (MDoctorInfo) msg;
                break;
        }
    }
}
