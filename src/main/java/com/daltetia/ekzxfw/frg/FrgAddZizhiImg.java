/*
 * Edits the qualification image list of the MDoctorInfo passed in the intent extra "doctorInfo",
 * up to PHOTO_MAX images. Images already on the server are kept as ids in imgIds, parsed from the
 * comma-separated imgs. New local picks are kept as paths in imgPaths. ll_photos shows one
 * PhotoView per id and per path, plus emptyPhoto while the total is below the cap; tapping
 * emptyPhoto opens the picker and the row is rebuilt. The upload button either rejoins the ids
 * directly, or encodes and uploads the local photos on a background thread and merges the returned
 * ids in MUploadFile. Both paths write imgs back, send mMDoctorInfo to FrgEditDoctor with code
 * 1000, and close.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.view.PhotoView;
import com.daltetia.erkang.proto.MDoctorInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okio.ByteString;

import org.apache.commons.lang3.ArrayUtils;

public class FrgAddZizhiImg extends BaseFrg {
    /**
     * The cap counts imgIds and imgPaths together. The empty "add" tile is shown only while that
     * sum is below 5.
     */
    private static final int PHOTO_MAX = 5;
    public LinearLayout ll_photos;
    private PhotoView emptyPhoto;
    private MDoctorInfo mMDoctorInfo;
    private List<String> imgIds; //网络已存在的
    private Set<String> imgPaths;  //本次本地选中的照片路径

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_add_zizhi_img);
        mMDoctorInfo = (MDoctorInfo) getActivity().getIntent()
                .getSerializableExtra("doctorInfo");
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
        ll_photos.removeAllViews();
        // One shared "add" tile. It is removed and re-added as the count crosses the cap, and its
        // addPhoto opens the multi-picker.
        emptyPhoto = new PhotoView(getContext(), new PhotoView.PhotoOperate() {
            @Override
            public void hasRemove(View v, String id) {
                ll_photos.removeView(v);
            }

            @Override
            public void addPhoto() {
                FrgAddZizhiImg.this.addPhoto();
            }
        });
    }

    private void findVMethod() {
        ll_photos = (LinearLayout) findViewById(R.id.ll_photos);
    }

    public void loaddata() {
        if (mMDoctorInfo != null && !TextUtils.isEmpty(mMDoctorInfo.imgs)) {
            // Splits the stored string into ids, so "a,b" gives [a, b]. The list is wrapped in an
            // ArrayList because the list from Arrays.asList cannot shrink, and removal handlers
            // call remove on it.
            imgIds = new ArrayList<String>(Arrays.asList(mMDoctorInfo.imgs.split(",")));
        } else {
            imgIds = new ArrayList<String>();
        }
        imgPaths = new HashSet<String>();
        for (String id : imgIds) {
            PhotoView photoView = new PhotoView(getContext(), new PhotoView.PhotoOperate() {
                @Override
                public void hasRemove(View v, String id) {
                    // When the row was full (sum equal to 5), no tile was shown, so one is added
                    // before the removal brings the count to 4.
                    if (imgPaths.size() + imgIds.size() == PHOTO_MAX) {
                        ll_photos.addView(emptyPhoto.getView());
                    }
                    imgIds.remove(id);
                    imgPaths.remove(id);
                    ll_photos.removeView(v);
                }

                @Override
                public void addPhoto() {
                }
            });
            photoView.setPhotoId(id);
            ll_photos.addView(photoView.getView());
        }
        if (imgPaths.size() + imgIds.size() < PHOTO_MAX) {
            ll_photos.addView(emptyPhoto.getView());
        }
    }

    private void addPhoto() {
        // The picker limit is whatever room is left. For example, 2 ids and 1 path allow 5 - 1 - 2
        // = 2 more.
        Helper.getPhotos(getContext(), new PopUpdataPhoto.OnReceiverPhotos() {
                    @Override
                    public void onReceiverPhoto(ArrayList<String> photoPaths) {
                        // imgPaths is a HashSet, so a path picked again counts only once.
                        imgPaths.addAll(photoPaths);
                        // The whole row is rebuilt in order: server ids, then local paths, then
                        // the add tile if there is still room.
                        ll_photos.removeAllViews();
                        for (String id : imgIds) {
                            PhotoView photoView = new PhotoView(getContext(), new PhotoView.PhotoOperate() {
                                @Override
                                public void hasRemove(View v, String id) {
                                    if (imgPaths.size() + imgIds.size() == PHOTO_MAX) {
                                        ll_photos.addView(emptyPhoto.getView());
                                    }
                                    imgIds.remove(id);
                                    ll_photos.removeView(v);
                                }

                                @Override
                                public void addPhoto() {
                                }
                            });
                            photoView.setPhotoId(id);
                            ll_photos.addView(photoView.getView());
                        }
                        for (String path : imgPaths) {
                            PhotoView photoView = new PhotoView(getContext(), new PhotoView.PhotoOperate() {
                                @Override
                                public void hasRemove(View v, String id) {
                                    if (imgPaths.size() + imgIds.size() == PHOTO_MAX) {
                                        ll_photos.addView(emptyPhoto.getView());
                                    }
                                    imgPaths.remove(id);
                                    ll_photos.removeView(v);
                                }

                                @Override
                                public void addPhoto() {
                                }
                            });
                            photoView.setPhoto(path);
                            ll_photos.addView(photoView.getView());
                        }
                        if (imgPaths.size() + imgIds.size() < PHOTO_MAX) {
                            ll_photos.addView(emptyPhoto.getView());
                        }

                    }
                }, PHOTO_MAX - imgPaths.size() - imgIds.size()
        );

    }

    @Override
    public void setActionBar(ActionBar actionBar, final Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("资质图片");
        mHeadlayout.setRText("上传");
        mHeadlayout.setRightOnclicker(Helper.delayClickLitener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no new local photos, no network call is made. The remaining ids are joined
                // and sent straight back.
                if (!(imgPaths.size() > 0)) {
                    String imgId = "";
                    // Joins with commas and no trailing separator. [a, b] gives "a,b", and an
                    // empty list gives "".
                    for (String img : imgIds.toArray(new String[0])) {
                        if (TextUtils.isEmpty(imgId)) {
                            imgId = img;
                        } else {
                            imgId = imgId + "," + img;
                        }
                    }
                    mMDoctorInfo.imgs = imgId;
                    //上传成功后通知资质页面更新相关数据
                    Frame.HANDLES.sentAll("FrgEditDoctor", 1000, mMDoctorInfo);
                    Helper.toast("上传成功", getContext());
                    finish();
                    return;

                }
                // Loading images with loadImageSync and encoding them would block, so this work
                // runs off the UI thread. The upload request is also started from this thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        MFileList images = new MFileList();
                        for (String imgpath : imgPaths) {
                            if (imgpath != null) {
                                Bitmap bitmap = ImageLoader.getInstance().loadImageSync("file://" + imgpath);
                                byte[] phoneBytes = F.Bitmap2Bytes(bitmap);
                                if (phoneBytes != null) {
                                    try {
                                        // Each image is sent with an empty file name. A failure is
                                        // printed and that image is left out.
                                        MFile image = new MFile(ByteString.of(phoneBytes), "");
                                        images.file.add(image);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The bitmap is recycled once its bytes have been taken.
                                    bitmap.recycle();
                                }
                            }
                        }
                        ApisFactory.getApiMUploadFile().load(getActivity(), FrgAddZizhiImg.this, "MUploadFile",
                                images
                        );
                    }
                }).start();

            }
        }));
    }

    public void MUploadFile(Son son) {
        MRet mModel = (MRet) son.getBuild();
        String[] imgs = imgIds.toArray(new String[0]);
        // The ids returned in msg are appended after the kept ids. imgIds [a] with msg "x,y" gives
        // "a,x,y".
        String[] upImgs = mModel.msg.split(",");
        String allImgs[] = ArrayUtils.addAll(imgs, upImgs);
        String imgId = "";
        for (String img : allImgs) {
            if (TextUtils.isEmpty(imgId)) {
                imgId = img;
            } else {
                imgId = imgId + "," + img;
            }
        }
        mMDoctorInfo.imgs = imgId;
        //上传成功后通知资质页面更新相关数据
        Frame.HANDLES.sentAll("FrgEditDoctor", 1000, mMDoctorInfo);
        Helper.toast("上传成功", getContext());
        finish();

    }
}
