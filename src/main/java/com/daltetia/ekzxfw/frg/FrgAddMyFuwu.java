/*
 * Shows a form to add or edit one service entry. A non-empty "id" extra selects edit mode: the
 * record is fetched and its fields fill the form through MStoreMyDetail; otherwise a blank
 * MScGoods is created. The category comes back from a chooser screen through disposeMsg, and a
 * chosen photo is queued in mList. The header button validates the fields, uploads the photo first
 * when one is queued (MUploadFile then MUpdateClientMy), else calls MUpdateClientMy directly with
 * the stored image. On success a refresh goes to "FrgGoods" and the screen closes.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framewidget.F;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.ekzxfw.R;
import com.daltetia.fx.proto.MCate;

import okio.ByteString;

public class FrgAddMyFuwu extends BaseFrg {

    public MImageView iv_goods;
    public TextView btn_paizhao;
    public EditText mEditText_name;
    public EditText mEditText_age;
    public EditText mEditText_jiguan;
    public EditText mEditText_paixu;
    public TextView tv_store_cate;
    public EditText mEditText_remark;
    public RelativeLayout clkrel_store_cate;
    public RadioButton rbtn_shangjia;
    public RadioButton rbtn_xiajia;
    public RadioButton mRadioButton_nan;
    public RadioButton mRadioButton_nv;

    /**
     * Shared record that the radio listeners and disposeMsg write into; in edit mode it is null
     * until the MStoreMyDetail callback runs.
     */
    private MScGoods mMMiniGoods;
    private String id;
    /**
     * 1 or 0 from the two shelf radio buttons; starts at 1 and in edit mode is set indirectly when
     * MStoreMyDetail checks a radio and its listener fires.
     */
    private int isOnline = 1;

    @Override
    protected void create(Bundle savedInstanceState) {
        // Read before anything else because it decides the mode for loaddata, the title, the photo
        // check and the save path.
        id = getActivity().getIntent().getStringExtra("id");
        setContentView(R.layout.frg_add_my_fuwu);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int action, Object data) {

        // Action 1 carries the MCate picked in the chooser: its id becomes cateCode, its title
        // becomes cateName and the shown text; other actions are ignored.
        switch (action) {
            case 1:

                MCate mCate = (MCate) data;
                mMMiniGoods.cateCode = ((MCate) data).id;
                mMMiniGoods.cateName = ((MCate) data).title;
                tv_store_cate.setText(mCate.title);
                break;
        }
    }

    /**
     * The "" prefixes turn the numeric hasSn and max into text for the fields.
     */
    public void MStoreMyDetail(Son son) {
        mMMiniGoods = (MScGoods) son.getBuild();
        iv_goods.setObj(mMMiniGoods.img);
        mEditText_name.setText(mMMiniGoods.title);
        mEditText_age.setText("" + mMMiniGoods.hasSn);
        mEditText_jiguan.setText(mMMiniGoods.price);
        mEditText_paixu.setText("" + mMMiniGoods.max);
        mEditText_remark.setText(mMMiniGoods.remark);
        tv_store_cate.setText(mMMiniGoods.cateName);

        // Only total == 1 checks mRadioButton_nan; any other value checks mRadioButton_nv, whose
        // listener then rewrites total to 2, e.g. a loaded 3 becomes 2.
        if (mMMiniGoods.total == 1) {
            mRadioButton_nan.setChecked(true);
            mRadioButton_nv.setChecked(false);
        } else {
            mRadioButton_nan.setChecked(false);
            mRadioButton_nv.setChecked(true);
        }
        // isNew values other than 0 and 1 leave both radios as they were, so isOnline keeps its
        // current value.
        switch (mMMiniGoods.isNew) {
            case 0:
                rbtn_xiajia.setChecked(true);
                rbtn_shangjia.setChecked(false);
                break;
            case 1:
                rbtn_xiajia.setChecked(false);
                rbtn_shangjia.setChecked(true);
                break;
        }
    }

    private void loaddata() {
        if (!TextUtils.isEmpty(id)) {
            ApisFactory.getApiMStoreMyDetail().load(getContext(), this, "MStoreMyDetail", id);
        } else {
            // Add mode gets total = 1 so the upload has a value even if neither radio is tapped.
            mMMiniGoods = new MScGoods();
            mMMiniGoods.total = 1;
        }
    }

    private void initView() {
        btn_paizhao = (TextView) findViewById(R.id.btn_paizhao);
        tv_store_cate = (TextView) findViewById(R.id.tv_store_cate);

        iv_goods = (MImageView) findViewById(R.id.iv_goods);
        mEditText_name = (EditText) findViewById(R.id.mEditText_name);
        mEditText_age = (EditText) findViewById(R.id.mEditText_age);
        mEditText_jiguan = (EditText) findViewById(R.id.mEditText_jiguan);
        mEditText_paixu = (EditText) findViewById(R.id.mEditText_paixu);

        mEditText_remark = (EditText) findViewById(R.id.mEditText_remark);
        rbtn_shangjia = (RadioButton) findViewById(R.id.rbtn_shangjia);
        rbtn_xiajia = (RadioButton) findViewById(R.id.rbtn_xiajia);
        mRadioButton_nan = (RadioButton) findViewById(R.id.mRadioButton_nan);
        mRadioButton_nv = (RadioButton) findViewById(R.id.mRadioButton_nv);
        clkrel_store_cate = (RelativeLayout) findViewById(R.id.clkrel_store_cate);

        clkrel_store_cate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the category chooser with type 2; the pick arrives later through
                // disposeMsg action 1.
                Helper.startActivity(getContext(), FrgChooseStoreCate.class, TitleAct.class, "type", 2);
            }
        });

        // Each radio listener acts only on becoming checked, so the unchecking of the other button
        // changes nothing.
        rbtn_shangjia.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) isOnline = 1;
            }
        });

        rbtn_xiajia.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) isOnline = 0;
            }
        });

        mRadioButton_nan.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) mMMiniGoods.total = 1;
            }
        });

        mRadioButton_nv.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) mMMiniGoods.total = 2;
            }
        });


        btn_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.getPhoto(getActivity(), new PopUpdataPhoto.OnReceiverPhoto() {
                    @Override
                    public void onReceiverPhoto(String path, int w, int h) {
                        // A null path means no photo was returned, and the form is left as it was.
                        if (path != null) {
                            // When F.bitmap2Byte throws, the failure is shown and the earlier
                            // photo stays.
                            ByteString pic = null;
                            try {
                                pic = ByteString.of(F.bitmap2Byte(path));
                            } catch (Exception e) {
                                e.printStackTrace();
                                Helper.toast("图片读取失败", getContext());
                                return;
                            }
                            // The preview is set only after the bytes were read, so it always
                            // matches what is queued.
                            iv_goods.setObj("file:" + path);
                            MFile mMFile = new MFile();
                                // Cleared before adding, so mList holds at most one file and a new
                                // photo replaces the earlier one; the name is always "1.png".
                                mList.file.clear();
                                mMFile.file = pic;
                                mMFile.fileName = "1.png";
                                mList.file.add(mMFile);
                        }
                    }
                }, 10, 10, 640, 640);
            }
        });
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        if (!TextUtils.isEmpty(id)) {
            mHeadlayout.setTitle("修改服务");
            mHeadlayout.setRText("确认");
        } else {
            mHeadlayout.setTitle("添加服务");
            mHeadlayout.setRText("发布");
        }
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A photo is required only in add mode; in edit mode the stored image can be kept.
                if (TextUtils.isEmpty(id) && mList.file.size() <= 0) {
                    Helper.toast("请上传服务主图", getContext());
                } else if (TextUtils.isEmpty(mEditText_name.getText().toString())) {
                    Helper.toast("请输入技师名称", getContext());
                } else if (TextUtils.isEmpty(mEditText_age.getText().toString())) {
                    Helper.toast("请输入年龄", getContext());
                } else if (TextUtils.isEmpty(mEditText_jiguan.getText().toString())) {
                    Helper.toast("请输入籍贯", getContext());
                } else if (TextUtils.isEmpty(mEditText_paixu.getText().toString())) {
                    Helper.toast("请输入排序", getContext());
                } else if (TextUtils.isEmpty(tv_store_cate.getText().toString())) {
                    Helper.toast("请选择店内分类", getContext());
                } else if (TextUtils.isEmpty(mEditText_remark.getText().toString())) {
                    Helper.toast("请输入简介", getContext());
                } else {
                    // Add mode always uploads first; edit mode uploads only when a new photo is
                    // queued, else updates at once with the existing mMMiniGoods.img.
                    if (TextUtils.isEmpty(id)) {
                        ApisFactory.getApiMUploadFile().load(getContext(), FrgAddMyFuwu.this, "MUploadFile", mList);
                    } else {
                        if (mList.file.size() <= 0) {
                            ApisFactory.getApiMUpdateClientMy().load(getContext(),
                                    FrgAddMyFuwu.this, "MUpdateClientMy",
                                    mMMiniGoods.id,
                                    mEditText_name.getText().toString(),
                                    mMMiniGoods.img,
                                    mMMiniGoods.total.doubleValue(),
                                    Double.valueOf(mEditText_age.getText().toString()),
                                    Double.valueOf(mEditText_paixu.getText().toString()),
                                    mMMiniGoods.cateCode,
                                    mEditText_jiguan.getText().toString(),
                                    (double) isOnline,
                                    mEditText_remark.getText().toString());
                        } else {
                            ApisFactory.getApiMUploadFile().load(getContext(), FrgAddMyFuwu.this, "MUploadFile", mList);
                        }
                    }

                }
            }
        });
    }

    /**
     * Field initializers run at construction, so mList exists before create and the listeners that
     * use it.
     */
    private MFileList mList = new MFileList();

    /**
     * The upload result's msg is passed in the image position, replacing mMMiniGoods.img; the
     * other values are read from the form again at this moment, so edits made during the upload
     * are included.
     */
    public void MUploadFile(Son son) {
        MRet mRet = (MRet) son.getBuild();
        ApisFactory.getApiMUpdateClientMy().load(getContext(),
                FrgAddMyFuwu.this, "MUpdateClientMy",
                mMMiniGoods.id,
                mEditText_name.getText().toString(),
                mRet.msg,
                mMMiniGoods.total.doubleValue(),
                Double.valueOf(mEditText_age.getText().toString()),
                Double.valueOf(mEditText_paixu.getText().toString()),
                mMMiniGoods.cateCode,
                mEditText_jiguan.getText().toString(),
                (double) isOnline,
                mEditText_remark.getText().toString());
    }

    /**
     * The toast text depends only on whether id was set; action 2 goes to handlers registered as
     * "FrgGoods" before the screen closes.
     */
    public void MUpdateClientMy(Son son) {
        if (TextUtils.isEmpty(id)){
            Helper.toast("添加成功",getContext());
        }else {
            Helper.toast("修改成功",getContext());
        }
        Frame.HANDLES.sentAll("FrgGoods",2,null);
        finish();
    }
}
