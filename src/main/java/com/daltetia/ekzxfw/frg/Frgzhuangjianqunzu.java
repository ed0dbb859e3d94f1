/*
 * Creates a new chat group from a name, a notice and an optional avatar. Name and notice are typed
 * in a separate FrgPubBianJi screen opened with codes 101 and 102, and the results come back
 * through disposeMsg under the same codes. A picked avatar is kept as bytes in imgFile. On Done
 * with no avatar, the group is created at once with an empty image value. Otherwise the image is
 * uploaded first, and MUploadFile creates the group with the reference the upload returns.
 * CGroupAddFriend ends both paths by confirming, notifying FrgEkWodequnzu and closing.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.framewidget.F;
import com.framewidget.frg.FrgPubBianJi;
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
import com.daltetia.ekzxfw.R;

import okio.ByteString;

public class Frgzhuangjianqunzu extends BaseFrg {
	public MImageView mMImageView_touxiang;
	public TextView mTextView_name;
	public TextView mTextView_gg;

    /**
     * Stays null until a picked photo converts. Whether it is null decides, at Done, if the upload
     * step is skipped.
     */
    public ByteString imgFile = null;//群头像
    @Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_chuangjia_qunzu);
		findVMethod();
		loaddata();
	}

	public void loaddata() {
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		case 101:// 群名
            mTextView_name.setText(obj.toString());
			break;
		case 102:// 群公告
            mTextView_gg.setText(obj.toString());
			break;
		default:
			break;
		}
	}

	private void findVMethod() {
		mMImageView_touxiang = (MImageView) findViewById(R.id.mMImageView_touxiang);
		mTextView_name = (TextView) findViewById(R.id.mTextView_name);
		mTextView_gg = (TextView) findViewById(R.id.mTextView_gg);

        mTextView_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current name so editing starts from it, plus a max of 10 and a hint
                // for the editor. The result returns as code 101.
                Helper.startActivity(
                        getContext(), FrgPubBianJi.class,
                        TitleAct.class, "from", "Frgzhuangjianqunzu",
                        "EDT", 101, "data", mTextView_name.getText()
                                .toString(), "max", 10, "hint", "群名");
            }
        });
        mTextView_gg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same editor for the notice, under code 102, with a max of 50 and an extra
                // height of 100.
                Helper.startActivity(
                        getContext(), FrgPubBianJi.class,
                        TitleAct.class, "from", "Frgzhuangjianqunzu",
                        "EDT", 102, "data", mTextView_gg.getText()
                                .toString(), "max", 50, "hint", "群公告",
                        "height", 100);
            }
        });

		// 单击头像
        mMImageView_touxiang.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Helper.getPhoto(getActivity(), new PopUpdataPhoto.OnReceiverPhoto() {
                    public void onReceiverPhoto(String url, int w, int h) {
                        // A null url leaves the current avatar unchanged. The new one is shown only
                        // once it converts; otherwise the avatar and imgFile stay as they were and
                        // the failure is shown.
                        if (url != null) {
                            try {
                                imgFile = ByteString.of(F.bitmap2Byte(url));
                                mMImageView_touxiang.setObj("file:" + url);
                                mMImageView_touxiang.setCircle(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Helper.toast("图片读取失败", getContext());
                            }
                        }
                    }
                }, 10, 10, 640, 640);
            }
        });
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("创建群组");
        mHeadlayout.setRText("完成");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are checked after trimming, so spaces alone count as empty. The name
                // is checked first, so an empty name hides the notice message until it is filled.
                if (mTextView_name.getText().toString().trim()
                        .equals("")) {
                    Helper.toast("请输入群名", getContext());
                } else if (mTextView_gg.getText().toString().trim()
                        .equals("")) {
                    Helper.toast("请输入公告", getContext());
                } else {
                    if (imgFile == null) {
                        // With no avatar a single request is sent, with an empty string where the
                        // image reference would go.
                        ApisFactory.getApiCGroupAdd().load(getContext(), Frgzhuangjianqunzu.this, "CGroupAddFriend", mTextView_name.getText().toString().trim(), mTextView_gg.getText().toString().trim(), "", null, null);
                    } else {
                        MFileList mList = new MFileList();
                        MFile mMFile = new MFile();
                        mList.file.clear();
                        mMFile.file = imgFile;
                        // The upload always names the file "1.png". Its bytes are whatever
                        // F.bitmap2Byte produced for the picked photo.
                        mMFile.fileName = "1.png";
						mList.file.add(mMFile);

						// 加载上传头像
						ApisFactory.getApiMUploadFile().load(getContext(),
								Frgzhuangjianqunzu.this, "MUploadFile", mList);
					}
                }
            }
        });
    }

	/**
	 * Runs when the upload replies. The reply's build is cast to MRet, and its msg becomes the
	 * group's image value. Name and notice are read from the views again here, so the request uses
	 * what they show when the upload finishes.
	 */
	public void MUploadFile(Son son) {
		MRet mModel = (MRet) son.getBuild();
		// 用上传后的头像创建群组
		ApisFactory.getApiCGroupAdd().load(getContext(), Frgzhuangjianqunzu.this,
				"CGroupAddFriend", mTextView_name.getText().toString().trim(),
				mTextView_gg.getText().toString().trim(), mModel.msg, null,
				null);
	}

	// 群创建成功
	public void CGroupAddFriend(Son son) {
		// Both creation paths end here. son is not examined, and code 2 goes out under
		// "FrgEkWodequnzu" before the screen closes.
		Helper.toast("创建成功",getContext());
		Frame.HANDLES.sentAll("FrgEkWodequnzu", 2, null);
		 finish();
	}
}
