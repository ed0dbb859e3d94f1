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
import com.daltetia.ekzxfw.R;
import com.daltetia.erkang.proto.MDoctorInfo;

import java.util.Arrays;

import okio.ByteString;

/**
 * Edits a doctor's qualification images, up to 5. New local images are uploaded and the merged
 * list is sent to FrgEditDoctor.
 */
public class FrgZizhiImgs extends BaseFrg {
    public MGridPhotoChoose mMGridPhotoChoose;
    public MDoctorInfo mMDoctorInfo;
    private MFileList mList = new MFileList();

    @Override
    protected void create(Bundle savedInstanceState) {
        mMDoctorInfo = (MDoctorInfo) getActivity().getIntent().getSerializableExtra("doctorInfo");
        // Without the extra the images go back on a new record.
        if (mMDoctorInfo == null) {
            mMDoctorInfo = new MDoctorInfo();
        }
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
        // Without the doctorInfo extra the record is new and the grid starts empty. Existing URLs
        // are stored comma-separated.
        if (!TextUtils.isEmpty(mMDoctorInfo.imgs)) {
            mMGridPhotoChoose.initView(Arrays.asList(mMDoctorInfo.imgs.split(",")));
        }
    }

    public void loaddata() {
    }

    private String imgs = "";

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("资质图片");
        mHeadlayout.setRText("上传");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty grid does nothing on tap.
                if (mMGridPhotoChoose.getData().size() > 0) {
                    // mList and imgs are reused across taps, so they are cleared to avoid sending
                    // earlier picks again.
                    mList.file.clear();
                    imgs = "";
                    for (int i = 0; i < mMGridPhotoChoose.getData().size(); i++) {
                        // local images carry a "file:" prefix and must be uploaded first
                        if (((String) mMGridPhotoChoose.getData().get(i)).contains("file:")) {
                            ByteString bs = null;
                            try {
                                // Takes the path after the "file:" prefix, e.g.
                                // "file:/sdcard/a.jpg" becomes "/sdcard/a.jpg". If conversion
                                // throws, the failure is shown and nothing is sent.
                                bs = ByteString.of(F.bitmap2Byte(((String) mMGridPhotoChoose.getData().get(i)).split(":")[1]));
                            } catch (Exception e) {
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
                    // With no local images, no request is sent.
                    if (mList.file.size() > 0) {
                        ApisFactory.getApiMUploadFile().load(getContext(), FrgZizhiImgs.this, "MUploadFile", mList);
                    }
                }
            }
        });
    }

    public void MUploadFile(Son son) {
        MRet mModel = (MRet) son.getBuild();
        // The grid decides the list: the uploaded URLs, then the remote ones still in the grid with
        // their leading comma. For example, "b,c" plus ",a" gives "b,c,a". The result goes to
        // FrgEditDoctor as message 1000.
        mMDoctorInfo.imgs = mModel.msg + imgs;
        Frame.HANDLES.sentAll("FrgEditDoctor", 1000, mMDoctorInfo);
        Helper.toast("上传成功", getContext());
    }

    public void MUpdateDoctorInfo(Son son) {
        finish();
    }
}
