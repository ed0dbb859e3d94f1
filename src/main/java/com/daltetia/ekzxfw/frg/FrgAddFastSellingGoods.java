/*
 * Creates or edits one service item. With no "mid" extra the form starts blank; with one, loaddata
 * requests the item's detail and MStoreGoodsDetail fills the fields and image grid. The main image
 * is taken through a photo popup, compressed and uploaded, and the returned path is kept in img.
 * Gallery images come from a multi-photo picker, are uploaded as one batch, and their returned
 * paths are kept in mImgs, which the FixGridLayout mirrors as thumbnails plus a trailing add cell
 * while fewer than 4 are held. Each string passed to a load call matches the name of the public
 * method here that handles its reply. The action bar's right button validates the form, sends
 * MUpdateClientGoods, and on reply notifies "FrgGoods" and closes the screen.
 */
package com.daltetia.ekzxfw.frg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.frg.multiplephoto.MultiplePhotoSelect;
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
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.view.FixGridLayout;
import com.daltetia.ekzxfw.view.ModelZiXunImage1;
import com.daltetia.ekzxfw.view.Modelzixun;
import com.daltetia.ekzxfw.view.PopShowAddFuwu;
import com.daltetia.fx.proto.MCate;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

//快速销售-编辑服务
public class FrgAddFastSellingGoods extends BaseFrg {
    public EditText et_title;
    public EditText et_paixu;
    public EditText et_xiangou;
    public EditText et_old_price;
    public EditText et_now_price;
    public EditText et_kucun;
    public EditText et_content;
    public EditText mEditText_remark;
    public RelativeLayout clkrel_goods_cate;
    public RelativeLayout clkrel_store_cate;
    public TextView left1;
    public TextView left2;
    public TextView tv_goods_cate;
    public TextView tv_store_cate;
    public TextView mTextView_mianyi;
    public TextView btn_paizhao;
    public MImageView iv_goods;
    public LinearLayout mLinearLayout_top;
    public TextView mTextView_lexing;
    public RadioButton rbtn_new;
    public RadioButton rbtn_no_new;
    public RadioButton rbtn_shangjia;
    public RadioButton rbtn_xiajia;
    /**
     * 1 while the shangjia radio is checked and 0 while xiajia is; sent as a double on save.
     */
    private int isOnline = 1;

    private MCate mCate = new MCate();
    private List<View> mObjects = new ArrayList<>();

    /**
     * Ordered, duplicate-free server paths of gallery images; joined with commas into imgs on save
     * and capped at 4 by the picker's Max and the add cell.
     */
    public List<String> mImgs = new ArrayList<>();

    /**
     * Server path of the main image, set by the detail load or by UpLoading; saving is refused
     * while it is empty.
     */
    private String img = "";
    private String imgs = "";
    /**
     * Item id from the intent; empty means add mode, non-empty means edit mode with a detail load.
     */
    private String mid;
    public FixGridLayout mFixGridLayout;
    private MScGoods data;
    /**
     * Store category id sent on save, taken from the detail reply or from a message-1 selection.
     */
    private String storeCateCode = "";
    /**
     * 1 when the mianyi toggle is on; then save sends price "0" and et_content as the remark
     * instead of the price field and mEditText_remark.
     */
    private int xuanzhng = 0;
    /**
     * Passed as "type" to the store category chooser; it stays 1 in this class.
     */
    private int dian_type = 1;

    @Override
    protected void create(Bundle savedInstanceState) {
        // mid is read before initView and loaddata because loaddata and setActionBar branch on it.
        setContentView(R.layout.frg_add_fast_selling_goods);
        mid = getActivity().getIntent().getStringExtra("mid");
        LoadingShow = true;
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            // Message 0 carries a ModelZiXunImage1 thumbnail to drop: its file path leaves mImgs
            // and its view leaves the grid.
            case 0: {
                if (mObjects.contains(obj)) {
                    mObjects.remove(obj);
                }
                if (mImgs.contains("" + ((ModelZiXunImage1) obj).getFile())) {
                    mImgs.remove("" + ((ModelZiXunImage1) obj).getFile());
                }
                mObjects.remove(obj);
                mFixGridLayout.removeView((ModelZiXunImage1) obj);
                // Once the count falls below 4, the add cell is removed and re-added so it sits
                // last; removing first also avoids adding a view that already has a parent.
                if (mImgs.size() < 4) {
                    mFixGridLayout.removeView(mModelzixun);
                    mFixGridLayout.addView(mModelzixun);
                }

                break;
            }
            // Message 1 is a store category choice; its id is kept for save and its title is
            // shown.
            case 1: {
                MCate mCate = (MCate) obj;
                storeCateCode = mCate.id;
                tv_store_cate.setText(mCate.title);
            }
            break;
            // Message 2 is a goods category choice; only the label changes, and nothing from it is
            // sent on save.
            case 2: {
                MCate mCate = (MCate) obj;
                tv_goods_cate.setText(mCate.title);
            }
            break;
            case 3: {
                // Message 3 carries the type as text; Integer.valueOf throws on non-numeric text,
                // and any value other than 1 or 2 shows the third label.
                int type = Integer.valueOf(obj.toString());
                if (type == 1) {
                    mTextView_lexing.setText(Html.fromHtml("选择服务类型： <font color='#F63D83'>门店</font>"));
                } else if (type == 2) {
                    mTextView_lexing.setText(Html.fromHtml("选择服务类型： <font color='#F63D83'>母婴</font>"));
                } else {
                    mTextView_lexing.setText(Html.fromHtml("选择服务类型： <font color='#F63D83'>亲子教育</font>"));
                }
            }
            break;
        }
    }

    /**
     * The add-image cell; loaddata gives it id 1, and onClick routes that id to the multi-photo
     * picker.
     */
    private Modelzixun mModelzixun;

    private void initView() {
        iv_goods = (MImageView) findViewById(R.id.iv_goods);
        mLinearLayout_top = (LinearLayout) findViewById(R.id.mLinearLayout_top);
        btn_paizhao = (TextView) findViewById(R.id.btn_paizhao);
        mTextView_lexing = (TextView) findViewById(R.id.mTextView_lexing);
        rbtn_new = (RadioButton) findViewById(R.id.rbtn_new);
        rbtn_no_new = (RadioButton) findViewById(R.id.rbtn_no_new);
        et_title = (EditText) findViewById(R.id.et_title);
        mEditText_remark = (EditText) findViewById(R.id.mEditText_remark);
        clkrel_goods_cate = (RelativeLayout) findViewById(R.id.clkrel_goods_cate);
        left1 = (TextView) findViewById(R.id.left1);
        tv_goods_cate = (TextView) findViewById(R.id.tv_goods_cate);
        clkrel_store_cate = (RelativeLayout) findViewById(R.id.clkrel_store_cate);
        left2 = (TextView) findViewById(R.id.left2);
        tv_store_cate = (TextView) findViewById(R.id.tv_store_cate);
        mTextView_mianyi = (TextView) findViewById(R.id.mTextView_mianyi);

        et_paixu = (EditText) findViewById(R.id.et_paixu);
        et_xiangou = (EditText) findViewById(R.id.et_xiangou);
        et_old_price = (EditText) findViewById(R.id.et_old_price);
        et_now_price = (EditText) findViewById(R.id.et_now_price);
        et_kucun = (EditText) findViewById(R.id.et_kucun);
        rbtn_shangjia = (RadioButton) findViewById(R.id.rbtn_shangjia);
        rbtn_xiajia = (RadioButton) findViewById(R.id.rbtn_xiajia);
        et_content = (EditText) findViewById(R.id.et_content);
        mFixGridLayout = (FixGridLayout) findViewById(R.id.mFixGridLayout);

        mModelzixun = new Modelzixun(getActivity());
        clkrel_goods_cate.setOnClickListener(this);
        clkrel_store_cate.setOnClickListener(this);
        // This fragment is the click listener, so add-cell taps reach onClick.
        mModelzixun.setOnClickListener(this);
        mTextView_lexing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopShowAddFuwu mPopShowAddFuwu = new PopShowAddFuwu(getContext(), mLinearLayout_top);
                mPopShowAddFuwu.show();
            }
        });
        rbtn_shangjia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked event is acted on, so the radio being unchecked never
                // overwrites isOnline.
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
                changeBigPic();
            }
        });
        // The toggle starts off; MStoreGoodsDetail may turn it on from the loaded price.
        noxuanzhong();
        mTextView_mianyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the toggle between xuanzhong and noxuanzhong.
                if (xuanzhng == 0) {
                    xuanzhong();
                } else {
                    noxuanzhong();
                }

            }
        });
    }

    /**
     * Sets the flag to 1 and shows the selected colour and tick; noxuanzhong below does the
     * reverse and sets it to 0.
     */
    public void xuanzhong() {
        xuanzhng = 1;
        mTextView_mianyi.setTextColor(getContent().getResources().getColor(R.color.Fa));
        mTextView_mianyi.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ekzx_ic_gou_h, 0, 0, 0);
    }

    public void noxuanzhong() {
        xuanzhng = 0;
        mTextView_mianyi.setTextColor(getContent().getResources().getColor(R.color.E6));
        mTextView_mianyi.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ekzx_ic_gou_n, 0, 0, 0);
    }

    /**
     * Puts in the default type label and the add cell, which is the grid's only child until images
     * arrive.
     */
    public void loaddata() {
        mTextView_lexing.setText(Html.fromHtml("选择服务类型： <font color='#F63D83'>门店</font>"));
        mFixGridLayout.addView(mModelzixun);
        mModelzixun.setId(1);
        // In edit mode the detail is requested; F.GoodsType 1 checks shangjia, 3 checks xiajia,
        // and any other value leaves the radios as the layout sets them.
        if (!TextUtils.isEmpty(mid)) {
            ApisFactory.getApiMStoreGoodsDetail().load(getContext(), this, "MStoreGoodsDetail", mid);
            switch (F.GoodsType) {
                case 1:
                    rbtn_xiajia.setChecked(false);
                    rbtn_shangjia.setChecked(true);
                    break;
                case 3:
                    rbtn_xiajia.setChecked(true);
                    rbtn_shangjia.setChecked(false);
                    break;
            }

        }
    }

    /**
     * Fills the form from the detail reply; remark goes into both remark fields because save reads
     * one or the other depending on the toggle.
     */
    public void MStoreGoodsDetail(Son son) {
        data = (MScGoods) son.getBuild();
        img = data.img;
        storeCateCode = data.cateCode;
        et_title.setText(data.title);
        et_xiangou.setText("" + data.max);
        et_old_price.setText(data.oldPrice);
        et_now_price.setText(data.price);
        et_kucun.setText("" + data.total);
        et_content.setText(data.remark);
        mEditText_remark.setText(data.remark);
        tv_store_cate.setText(data.cateName);
        iv_goods.setObj(data.img);

        // The grid is rebuilt here: the add cell is removed, the server images are added in order,
        // and the add cell goes back at the end only when fewer than 4 images are held.
        // An empty list is no image, though split would give one empty entry.
        String[] str = TextUtils.isEmpty(data.focusImgs) ? new String[0] : data.focusImgs.split(",");
        // Example: focusImgs "a,b" gives two thumbnails, then the add cell because 2 < 4; with
        // four paths no add cell returns.
        if (str.length > 0) {
            mFixGridLayout.removeView(mModelzixun);
            for (int i = 0; i < str.length; i++) {
                mImgs.add(str[i]);
                ModelZiXunImage1 mModelImage = new ModelZiXunImage1(getActivity());
                mModelImage.setData(str[i]);
                mModelImage.setFile(str[i]);
                mFixGridLayout.addView(mModelImage);
            }
            if (mImgs.size() < 4) {
                mFixGridLayout.addView(mModelzixun);
            }
        }
        // A stored price of "0" restores the toggle as on, matching how save sends "0" when the
        // toggle is on.
        if (data.price.equals("0")) {
            xuanzhong();
        } else {
            noxuanzhong();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Uploads go out only when request 111 succeeds with a non-null intent and a non-empty
        // list.
        if (resultCode == Activity.RESULT_OK) {
            // 111 is the request code used in onClick for the add cell; the picker returns the
            // chosen local paths under "data".
            if (requestCode == 111 && data != null) {
                List<String> datas = (List<String>) data.getSerializableExtra("data");
                MFileList mModel = new MFileList();
                mModel.file.clear();
                if (datas != null && datas.size() > 0) {
                    for (int i = 0; i < datas.size(); i++) {
                        // Each chosen path becomes one MFile, and all of them go in a single
                        // upload whose reply reaches MUploadFile.
                        MFile mMFile = new MFile(ByteString.of(F.bitmap2Byte(datas.get(i))), "");
                        mModel.file.add(mMFile);
                    }
                    com.daltetia.fx.proto.ApisFactory.getApiMUploadFile()
                            .load(
                                    getActivity(),
                                    this, "MUploadFile", mModel);
                }
            }
            // super is reached only on RESULT_OK, since the call sits inside that branch.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clkrel_goods_cate) {
            // The goods category chooser gets the current user id as "mid"; its choice is expected
            // back as message 2.
            Helper.startActivity(getContext(), FrgChooseGoodCate.class, TitleAct.class, "mid", F.UserId);
        } else if (v.getId() == R.id.clkrel_store_cate) {
            Helper.startActivity(getContext(), FrgChooseStoreCate.class, TitleAct.class, "type", dian_type);
        } else if (v.getId() == 1) {
            // the "add image" cell, see loaddata()
            Helper.startActivityForResult(getActivity(), 111, MultiplePhotoSelect.class, NoTitleAct.class, "Max", 4 - mImgs.size());
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context ctx) {
        super.setActionBar(actionBar, ctx);
        // The title and right button text follow the mode: edit when mid is set, add otherwise.
        if (!TextUtils.isEmpty(mid)) {
            mHeadlayout.setTitle("修改服务");
            mHeadlayout.setRText("确认");
        } else {
            mHeadlayout.setTitle("添加服务");
            mHeadlayout.setRText("发布");
        }
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: main image, gallery, title, old price, current price;
                // the first failure toasts and stops the save.
                if (TextUtils.isEmpty(img)) {
                    Helper.toast("请上传服务主图", getContext());
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                if (mImgs.size() > 0) {
                    for (int i = 0; i < mImgs.size(); i++) {
                        stringBuilder.append(mImgs.get(i) + ",");
                    }
                }
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    // Drops the trailing comma: mImgs [a, b] builds "a,b," and this keeps "a,b".
                    imgs = (String) stringBuilder.toString().subSequence(0, stringBuilder.toString().length() - 1);
                }
                if (TextUtils.isEmpty(imgs)) {
                    Helper.toast("请上传服务组图", getContext());
                    return;
                }
                if (TextUtils.isEmpty(et_title.getText().toString())) {
                    Helper.toast("请输入服务标题", getContext());
                    return;
                }

                if (TextUtils.isEmpty(et_old_price.getText().toString())) {
                    Helper.toast("请输入原价", getContext());
                    return;
                }
                if (TextUtils.isEmpty(et_now_price.getText().toString())) {
                    Helper.toast("请输入现价", getContext());
                    return;
                }
                // Both calls send the same fields, with null after storeCateCode, and differ only
                // in price and remark: the fields' values when the toggle is off, "0" and
                // et_content when it is on.
                if (xuanzhng == 0) {
                    ApisFactory.getApiMUpdateClientGoods().load(getContext(), FrgAddFastSellingGoods.this,
                            "MUpdateClientGoods", mid,
                            et_title.getText().toString(),
                            et_now_price.getText().toString(), et_old_price.getText().toString(), img, imgs, storeCateCode, null, (double) isOnline,
                            mEditText_remark.getText().toString()
                    );
                } else {
                    ApisFactory.getApiMUpdateClientGoods().load(getContext(), FrgAddFastSellingGoods.this,
                            "MUpdateClientGoods", mid,
                            et_title.getText().toString(),
                            "0", et_old_price.getText().toString(), img, imgs, storeCateCode, null, (double) isOnline,
                            et_content.getText().toString()
                    );
                }
            }
        });
    }

    /**
     * The decoded local picture, kept so UpLoading can show it once the server accepts the upload.
     */
    private Bitmap bitmap;
    private byte[] phoneBytes;

    /**
     * Opens the photo popup; the picked file is decoded, compressed by Bitmap2Bytes and uploaded
     * alone, with the reply going to UpLoading.
     */
    protected void changeBigPic() {
        Helper.getPhoto(getContext(), new PopUpdataPhoto.OnReceiverPhoto() {
            @Override
            public void onReceiverPhoto(String String, int type, int isbar) {
                if (String != null) {
                    bitmap = BitmapFactory.decodeFile(String);
                    phoneBytes = Bitmap2Bytes(bitmap);
                    // A single-image list is built so the same upload API as the gallery can be
                    // used.
                    if (phoneBytes != null) {
                        MFileList images = new MFileList();
                        images.file = new ArrayList<MFile>();
                        try {
                            MFile image = new MFile(ByteString.of(phoneBytes), "");
                            images.file.add(image);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        com.daltetia.fx.proto.ApisFactory.getApiMUploadFile()
                                .load(getActivity(), FrgAddFastSellingGoods.this, "UpLoading",
                                        images);
                    }

                }

            }
        }, 10, 10, 640, 640);
    }

    /**
     * Encodes as JPEG at quality 30 of 100, favouring small upload size over detail.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        return baos.toByteArray();
    }

    /**
     * Save succeeded: the toast follows the mode, every handler registered as "FrgGoods" gets
     * message 2, and the activity closes.
     */
    public void MUpdateClientGoods(Son son) {
        if (TextUtils.isEmpty(mid)) {
            Helper.toast("添加成功", getContext());
        } else {
            Helper.toast("修改成功", getContext());
        }
        Frame.HANDLES.sentAll("FrgGoods", 2, null);
        getActivity().finish();
    }

    /**
     * Only a non-null reply with no transport error and code 1 replaces img with the returned path
     * and shows the local bitmap as preview.
     */
    public void UpLoading(MRet ret, Son son) {
        if (ret != null) {
            if (son.getError() == 0) {
                if (ret.code == 1) {
                    img = ret.msg;
                    iv_goods.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * The message may hold one path or a comma list; new paths are appended in order and repeats
     * skipped, e.g. mImgs [a] with msg "a,b" becomes [a, b].
     */
    public void MUploadFile(MRet mBuilder, Son son) {
        if (son.getError() == 0) {
            if (mBuilder.code == 1) {

                if (mBuilder.msg.contains(",")) {
                    for (int i = 0; i < mBuilder.msg.split(",").length; i++) {
                        if (!mImgs.contains(mBuilder.msg.split(",")[i])) {
                            mImgs.add(mBuilder.msg.split(",")[i]);
                        }
                    }
                } else {
                    if (!mImgs.contains(mBuilder.msg)) {
                        mImgs.add(mBuilder.msg);
                    }
                }
                // The grid is rebuilt from mImgs, which removes the add cell too; it is added back
                // at the end only when fewer than 4 images are held.
                mFixGridLayout.removeAllViews();
                for (int i = 0; i < mImgs.size(); i++) {
                    ModelZiXunImage1 mModelImage = new ModelZiXunImage1(getActivity());
                    mModelImage.setData(mImgs.get(i));
                    mModelImage.setFile(mImgs.get(i));
                    mFixGridLayout.addView(mModelImage);
                }
                if (mImgs.size() < 4) {
                    mFixGridLayout.addView(mModelzixun);
                }
            }
        }
    }


}
