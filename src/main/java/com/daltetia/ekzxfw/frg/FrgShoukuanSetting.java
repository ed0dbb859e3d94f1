/*
 * Lets the user pick two QR images, uploads whichever were picked, and saves the returned ids into
 * the store info. Each picker callback records a local file path. The commit button starts with
 * the pay image if one is set, and that upload's callback chains the WeChat upload when its path
 * is also set. Each upload result's msg becomes payId or wechatId. The last step sends both ids in
 * a store-info update, whose callback replaces the global store info, notifies other screens and
 * closes. Callbacks are named by string in each load call, so those strings must match the method
 * names exactly.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MStoreInfo;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.fx.proto.ApisFactory;

import okio.ByteString;

public class FrgShoukuanSetting extends BaseFrg {
    public MImageView iv_pay_qr;
    public MImageView iv_wechat_qr;
    public TextView tv_commit;
    /**
     * Path of the image chosen for the pay QR; it stays null until the user picks one, which keeps
     * that image out of the commit.
     */
    private String payPath;
    private String wechatPath;
    /**
     * Ids are taken from the msg of each upload result; an image that was not uploaded leaves its
     * id null in the store-info update.
     */
    private String payId;
    private String wechatId;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shoukuan_setting);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
        iv_pay_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.getPhoto(getContext(), new PopUpdataPhoto.OnReceiverPhoto() {
                    @Override
                    public void onReceiverPhoto(String s, int i, int i1) {
                        payPath = s;
                        ImageLoader.getInstance().displayImage("file://" + s, iv_pay_qr);
                    }
                }, 10, 10, 640, 640);
            }
        });
        iv_wechat_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.getPhoto(getContext(), new PopUpdataPhoto.OnReceiverPhoto() {
                            @Override
                            public void onReceiverPhoto(String s, int i, int i1) {
                                wechatPath = s;
                                ImageLoader.getInstance().displayImage("file://" + s, iv_wechat_qr);
                            }
                        }, 10, 10, 640, 640);
            }
        });
        tv_commit.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pay image goes first; when both paths are set, the WeChat upload starts
                // later from UpLoadPayQR, so the two requests run one after the other. If neither
                // path is set, nothing is sent.
                if (!TextUtils.isEmpty(payPath)) {
                    Bitmap bitmap = BitmapFactory.decodeFile(payPath);
                    byte[] phoneBytes = F.Bitmap2Bytes(bitmap);
                    MFileList images = new MFileList();
                    // Each upload carries one file: the picked image decoded and re-encoded to
                    // bytes, with an empty second field.
                    MFile mFile = new MFile(ByteString.of(phoneBytes), "");
                    images.file.add(mFile);
                    ApisFactory.getApiMUploadFile().load(getActivity(), FrgShoukuanSetting.this, "UpLoadPayQR", images);
                } else if (!TextUtils.isEmpty(wechatPath)) {
                    Bitmap bitmap = BitmapFactory.decodeFile(wechatPath);
                    byte[] phoneBytes = F.Bitmap2Bytes(bitmap);
                    MFileList images = new MFileList();
                    MFile mFile = new MFile(ByteString.of(phoneBytes), "");
                    images.file.add(mFile);
                    ApisFactory.getApiMUploadFile().load(getActivity(), FrgShoukuanSetting.this, "UpLoadWechatQR", images);
                }
            }
        }));
    }


    private void findVMethod() {
        iv_pay_qr = (MImageView) findViewById(R.id.iv_pay_qr);
        iv_wechat_qr = (MImageView) findViewById(R.id.iv_wechat_qr);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
    }

    public void loaddata() {
        // Shows the images already stored for the store, so F.mMStoreInfo must be loaded before
        // this screen opens.
        iv_pay_qr.setObj(F.mMStoreInfo.zfbImg);
        iv_wechat_qr.setObj(F.mMStoreInfo.wxImg);
    }

    // Called back by name once the pay QR image is uploaded; chains the WeChat upload if one is pending.
    public void UpLoadPayQR(MRet ret, Son son) {
        // The upload result's msg is kept as the stored file id for the pay image.
        payId = ret.msg;
        if (!TextUtils.isEmpty(wechatPath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(wechatPath);
            byte[] phoneBytes = F.Bitmap2Bytes(bitmap);
            MFileList images = new MFileList();
            MFile mFile = new MFile(ByteString.of(phoneBytes), "");
            images.file.add(mFile);
            ApisFactory.getApiMUploadFile().load(getActivity(), FrgShoukuanSetting.this, "UpLoadWechatQR", images);
        } else {
            // Only the pay image was picked here, so wechatId stays null unless an earlier WeChat
            // upload on this screen set it.
            com.daltetia.common.proto.ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), FrgShoukuanSetting.this, "UpdateStoreInfo", null, null, null, null, null, null, null, null, null, null, null, null, null, null, wechatId, payId, null);
        }
    }

    public void UpLoadWechatQR(MRet ret, Son son) {
        wechatId = ret.msg;
        // Reached either directly from commit or after the pay upload; payId is null when no pay
        // image was picked.
        com.daltetia.common.proto.ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), FrgShoukuanSetting.this, "UpdateStoreInfo", null, null, null, null, null, null, null, null, null, null, null, null, null, null, wechatId, payId, null);
    }

    public void UpdateStoreInfo(Son son) {
        // The update response is the full store info, which replaces the global copy that loaddata
        // reads.
        F.mMStoreInfo = (MStoreInfo) son.getBuild();
        // Message 1 goes to each screen named in the comma-separated list so they can refresh from
        // the new store info.
        Frame.HANDLES.sentAll("FrgMore,FrgShoukuanPersonal", 1, null);
        Helper.toast("提交成功", getContext());
        finish();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context ctx) {
        super.setActionBar(actionBar, ctx);
        mHeadlayout.setTitle("设置");
    }
}
