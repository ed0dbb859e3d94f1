/*
 * Edits a store's qualification images, at most five, then saves them to the store info. create
 * reads the MStoreInfo from the "mMStoreInfo" extra, and the grid is seeded from its
 * comma-separated imgs. Tapping the right action splits the grid into local files, which are
 * uploaded, and remote URLs, which are kept in imgs with a leading comma each. With local files,
 * MUploadFile saves the uploaded URLs plus imgs; without them, the update is sent at once.
 * UpdateStoreInfo closes the screen and sends message 1 to FrgMore and FrgStoreSetting.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.framewidget.F;
import com.framewidget.view.MGridPhotoChoose;
import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MStoreInfo;
import com.daltetia.ekzxfw.R;

import java.util.Arrays;

import okio.ByteString;

public class FrgZizhitupian extends BaseFrg {
    public MGridPhotoChoose mMGridPhotoChoose;
    public MStoreInfo mMStoreInfo;
    private MFileList mList = new MFileList();

    @Override
    protected void create(Bundle savedInstanceState) {
        // The extra is required, because findVMethod reads mMStoreInfo.imgs with no null check.
        mMStoreInfo = (MStoreInfo) getActivity().getIntent().getSerializableExtra("mMStoreInfo");
        setContentView(R.layout.frg_zizhitupian);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mMGridPhotoChoose = (MGridPhotoChoose) findViewById(R.id.mMGridPhotoChoose);
        mMGridPhotoChoose.setMax(5);
        if (!TextUtils.isEmpty(mMStoreInfo.imgs))
            mMGridPhotoChoose.initView(Arrays.asList(mMStoreInfo.imgs.split(",")));
    }

    public void loaddata() {
    }

    /**
     * Holds the remote URLs from the last tap, each with a leading comma, such as ",a,b".
     * MUploadFile appends it after the uploaded URLs.
     */
    private String imgs = "";

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("资质图片");
        mHeadlayout.setRText("上传");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMGridPhotoChoose.getData().size() > 0) {
                    // Each tap starts both lists afresh, so a second tap doesn't repeat the URLs.
                    mList.file.clear();
                    imgs = "";
                    for (int i = 0; i < mMGridPhotoChoose.getData().size(); i++) {
                        // local images carry a "file:" prefix and must be uploaded first
                        if (((String) mMGridPhotoChoose.getData().get(i)).contains("file:")) {
                            ByteString bs = null;
                            try {
                                // Takes the text after the first colon as the path, so
                                // "file:/sdcard/b.jpg" gives "/sdcard/b.jpg". Every file is sent
                                // with the name "1.png".
                                bs = ByteString.of(F.bitmap2Byte(((String) mMGridPhotoChoose.getData().get(i)).split(":")[1]));
                            } catch (Exception e) {
                                // An image that can't be read stops the upload.
                                e.printStackTrace();
                                Helper.toast("图片读取失败", getContext());
                                return;
                            }
                            MFile mMFile = new MFile();
                            mMFile.file = bs;
                            mMFile.fileName = "1.png";
                            mList.file.add(mMFile);
                        } else {
                            imgs += "," + mMGridPhotoChoose.getData().get(i);
                        }
                    }
                    if (mList.file.size() > 0) {
                        ApisFactory.getApiMUploadFile().load(getContext(), FrgZizhitupian.this, "MUploadFile", mList);
                    } else {
                        // Only remote URLs remain here, and since the grid is not empty imgs has
                        // at least one entry. substring drops its leading comma, so ",a,b" becomes
                        // "a,b".
                        mMStoreInfo.imgs = imgs.substring(1, imgs.length());
                        // Only the imgs argument is filled; every other argument is null.
                        ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), FrgZizhitupian.this, "UpdateStoreInfo", null, null, null
                                , null, null, null, null, null, null, null, null, null, null,
                                mMStoreInfo.imgs, null, null, null);
                    }
                } else {
                    // An empty grid saves an empty image list.
                    mMStoreInfo.imgs = "";
                    ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), FrgZizhitupian.this, "UpdateStoreInfo", null, null, null
                            , null, null, null, null, null, null, null, null, null, null,
                            mMStoreInfo.imgs, null, null, null);
                }
            }
        });
    }

    public void MUploadFile(Son son) {
        MRet mModel = (MRet) son.getBuild();
        mMStoreInfo.imgs = mModel.msg;
        // Sends the uploaded URLs first, then the remote ones: a server msg of "u1" with imgs ",a"
        // gives "u1,a".
        ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), this, "UpdateStoreInfo", null, null, null
                , null, null, null, null, null, null, null, null, null, null,
                mMStoreInfo.imgs + imgs, null, null, null);
    }

    public void UpdateStoreInfo(Son son) {
        finish();
        Frame.HANDLES.sentAll("FrgMore,FrgStoreSetting", 1, null);
    }
}
