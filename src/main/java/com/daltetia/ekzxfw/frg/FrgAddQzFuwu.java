/*
 * Lets the user create a new service item or edit an existing one, depending on whether the
 * launching intent carries an "id". In edit mode loaddata requests the detail, and MStoreJyDetail
 * fills the form and keeps the returned MScGoods in mMMiniGoods. In add mode a blank MScGoods is
 * made locally instead. The category comes back from a separate chooser through disposeMsg, and
 * the photo from the picker goes into mList. The header button checks the fields, then either
 * uploads the photo first (MUploadFile then MUpdateClientJy) or calls MUpdateClientJy directly.
 * The final response notifies FrgGoods and closes the screen.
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

public class FrgAddQzFuwu extends BaseFrg {
    public TextView btn_paizhao, tv_store_cate;
    public RadioButton rbtn_shangjia, rbtn_xiajia;
    public MImageView iv_goods;
    public EditText mEditText_name, mEditText_age, mEditText_wenzimiaoshu, mEditText_paixu, mEditText_remark;
    public RelativeLayout clkrel_store_cate;
    /**
     * Sent to the server as Double.valueOf(isOnline). The radio listeners set it to 1 for
     * rbtn_shangjia and 0 for rbtn_xiajia. If neither box is ever checked, the default of 1 is
     * sent.
     */
    private int isOnline = 1;
    private MScGoods mMMiniGoods;
    /**
     * Holds at most one MFile, because the photo callback clears the list before adding.
     */
    private MFileList mList = new MFileList();
    private String id;

    @Override
    protected void create(Bundle savedInstanceState) {
        // An empty or missing id means add mode. This same test chooses the header title and
        // button text, and which request the submit button sends.
        id = getActivity().getIntent().getStringExtra("id");
        setContentView(R.layout.frg_add_qz_fuwu);
        // initView must run before loaddata: the detail response writes into these views, and the
        // radio listeners must already exist so that setting isNew also updates isOnline.
        initView();
        loaddata();
    }

    /**
     * Message 1 carries the category picked in FrgChooseStoreCate. It writes onto mMMiniGoods, so
     * a pick made while the detail response is still missing is dropped.
     */
    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 1:
                if (mMMiniGoods == null)
                    break;
                MCate mCate = (MCate) obj;
                mMMiniGoods.cateCode = mCate.id;
                mMMiniGoods.cateName = mCate.title;
                tv_store_cate.setText(mCate.title);
                break;
        }
    }

    public void MStoreJyDetail(Son son){
        // Each method's name matches the string given to load. For isNew, 0 checks rbtn_xiajia
        // (isOnline becomes 0) and 1 checks rbtn_shangjia (isOnline becomes 1). Any other value
        // leaves both radios and isOnline as they were.
        mMMiniGoods =  (MScGoods) son.getBuild();
        iv_goods.setObj(mMMiniGoods.img);
        mEditText_name.setText(mMMiniGoods.title);
        mEditText_age.setText(mMMiniGoods.price);
        mEditText_wenzimiaoshu.setText(mMMiniGoods.focusImgs);
        // max is a number, so it is turned into text for the sort-order field. For example, 3
        // shows as "3".
        mEditText_paixu.setText(mMMiniGoods.max+"");
        mEditText_remark.setText(mMMiniGoods.remark);
        tv_store_cate.setText(mMMiniGoods.cateName);
        switch (mMMiniGoods.isNew){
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
        if(!TextUtils.isEmpty(id)){
            ApisFactory.getApiMStoreJyDetail().load(getContext(),this,"MStoreJyDetail",id);
        }else {
            mMMiniGoods = new MScGoods();
            // A new item starts with total set to 1. mMMiniGoods is non-null from here on, so
            // category picks are accepted.
            mMMiniGoods.total = 1;
        }
    }

    private void initView() {
        btn_paizhao = (TextView) findViewById(R.id.btn_paizhao);
        tv_store_cate = (TextView) findViewById(R.id.tv_store_cate);
        iv_goods = (MImageView) findViewById(R.id.iv_goods);
        mEditText_name = (EditText) findViewById(R.id.mEditText_name);
        mEditText_age = (EditText) findViewById(R.id.mEditText_age);
        mEditText_wenzimiaoshu = (EditText) findViewById(R.id.mEditText_wenzimiaoshu);
        mEditText_paixu = (EditText) findViewById(R.id.mEditText_paixu);
        mEditText_remark = (EditText) findViewById(R.id.mEditText_remark);
        rbtn_shangjia = (RadioButton) findViewById(R.id.rbtn_shangjia);
        rbtn_xiajia = (RadioButton) findViewById(R.id.rbtn_xiajia);
        clkrel_store_cate = (RelativeLayout) findViewById(R.id.clkrel_store_cate);
        clkrel_store_cate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the category chooser with type 3. The picked MCate arrives later as
                // message 1 in disposeMsg.
                Helper.startActivity(getContext(), FrgChooseStoreCate.class, TitleAct.class, "type", 3);
            }
        });

        rbtn_shangjia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isOnline = 1;
                }
            }
        });

        rbtn_xiajia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isOnline = 0;
                }
            }
        });

        btn_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.getPhoto(getActivity(), new PopUpdataPhoto.OnReceiverPhoto() {
                    @Override
                    public void onReceiverPhoto(String photoPath, int w, int h) {
                        if (photoPath != null) {
                            // A photo that can't be read is refused, and the earlier one stays.
                            ByteString imgFile = null;
                            try {
                                // The picked file is read into bytes before anything changes. If
                                // the read fails, the method returns before the preview or mList
                                // is touched.
                                imgFile = ByteString.of(F.bitmap2Byte(photoPath));
                            } catch (Exception e) {
                                e.printStackTrace();
                                Helper.toast("图片读取失败", getContext());
                                return;
                            }
                            iv_goods.setObj("file:" + photoPath);

                            MFile mMFile = new MFile();
                            // Clearing first replaces any earlier photo, so only the latest pick
                            // is uploaded.
                            mList.file.clear();
                            mMFile.file = imgFile;
                            mMFile.fileName = "1.png";
                            mList.file.add(mMFile);
                        }
                    }
                }, 10, 10, 640, 640);
            }
        });
    }

    @Override
    public void setActionBar(ActionBar actionBar, final Context context) {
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
                // Checks run in this fixed order, and only the first empty field gets a toast. A
                // photo is required only in add mode, since edit mode can keep the existing img.
                // The category check reads the label text, not cateCode.
                if (TextUtils.isEmpty(id) && mList.file.size() <= 0) {
                    Helper.toast("请上传服务主图", getContext());
                } else if (TextUtils.isEmpty(mEditText_name.getText().toString())) {
                    Helper.toast("请输入课程名称", getContext());
                } else if (TextUtils.isEmpty(mEditText_age.getText().toString())) {
                    Helper.toast("请输入适用对象", getContext());
                } else if (TextUtils.isEmpty(mEditText_paixu.getText().toString())) {
                    Helper.toast("请输入排序", getContext());
                } else if (TextUtils.isEmpty(tv_store_cate.getText().toString())) {
                    Helper.toast("请选择店内分类", getContext());
                } else if (TextUtils.isEmpty(mEditText_remark.getText().toString())) {
                    Helper.toast("请输入简介", getContext());
                } else if (TextUtils.isEmpty(mEditText_wenzimiaoshu.getText().toString())) {
                    Helper.toast("请输入文字描述", getContext());
                } else if(TextUtils.isEmpty(id)){
                    // Add mode always uploads the photo first. MUploadFile then sends the item
                    // using the returned reference.
                    ApisFactory.getApiMUploadFile().load(getContext(), FrgAddQzFuwu.this, "MUploadFile", mList);
                }else if(mList.file.size()<=0){
                    // Edit mode with no new photo skips the upload and resends the stored
                    // mMMiniGoods.img. The sort field is parsed with Double.valueOf, so "3"
                    // becomes 3.0.
                    ApisFactory.getApiMUpdateClientJy().load(getContext(), FrgAddQzFuwu.this, "MUpdateClientJy",mMMiniGoods.id,mEditText_name.getText().toString(),mEditText_age.getText().toString(),mMMiniGoods.img,mEditText_wenzimiaoshu.getText().toString(),mMMiniGoods.cateCode,Double.valueOf(mEditText_paixu.getText().toString()),Double.valueOf(isOnline),mEditText_remark.getText().toString());
                } else {
                    ApisFactory.getApiMUploadFile().load(getContext(), FrgAddQzFuwu.this, "MUploadFile", mList);
                }
            }
        });
    }

    /**
     * Runs after a photo upload. mModel.msg is passed as the image argument, and every other value
     * is reread from the form at this moment.
     */
    public void MUploadFile(Son son){
        MRet mModel = (MRet) son.getBuild();
        ApisFactory.getApiMUpdateClientJy().load(getContext(), FrgAddQzFuwu.this, "MUpdateClientJy",mMMiniGoods.id,mEditText_name.getText().toString(),mEditText_age.getText().toString(),mModel.msg,mEditText_wenzimiaoshu.getText().toString(),mMMiniGoods.cateCode,Double.valueOf(mEditText_paixu.getText().toString()),Double.valueOf(isOnline),mEditText_remark.getText().toString());

    }

    public void MUpdateClientJy(Son son){
        if(TextUtils.isEmpty(id)){
            Helper.toast("添加成功",getContext());
        }else{
            Helper.toast("修改成功",getContext());
        }
        // Tells FrgGoods with code 0x02 before the screen closes, in both add and edit mode.
        Frame.HANDLES.sentAll("FrgGoods", 0x02, null);
        finish();
    }

}
