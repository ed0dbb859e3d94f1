/*
 * Shows a store's settings screen and saves each change to the server one field at a time. create
 * binds the views, wires the listeners and requests the store; the StoreInfo callback fills the
 * views and caches the result both in mMStoreInfo and in F.mMStoreInfo. Most edits (dialogs, the
 * toggle, the checkbox, image picks and messages arriving through disposeMsg) call the update API
 * with 17 positional values that are null except for the slots being changed. UpdateStoreInfo then
 * takes the returned store and sends message 1 to the FrgMore handlers. Image edits upload the
 * picture first, and the upload callback forwards the returned id into the matching slot.
 */
package com.daltetia.ekzxfw.frg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MStoreInfo;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.list.ModelCity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import okio.ByteString;

public class FrgStoreSetting extends BaseFrg {
    public MImageView iv_logo;
    public RelativeLayout clkrel_logo;
    public TextView name;
    public TextView tv_name;
    public RelativeLayout clkrel_name;
    public TextView city;
    public TextView tv_city;
    public RelativeLayout clkrel_city;
    public TextView address;
    public TextView tv_address;
    public RelativeLayout clkrel_address;
    public TextView lianxifangshi;
    public TextView tv_lianxifangshi;
    public RelativeLayout clkrel_lianxifangshi;
    public ToggleButton mToggleButton;
    public TextView mTextView_zizhitp;
    public RelativeLayout clkrel_zizhitp;
    public TextView time;
    public TextView tv_time;
    public RelativeLayout clkrel_time;
    public TextView tv_jianjie;
    public LinearLayout clkrel_jianjie;
    public TextView tv_my_jianjie;
    public LinearLayout clkrel_my_jianjie;
    public TextView tv_qz_jianjie;
    public LinearLayout clkrel_qz_jianjie;
    public TextView fenlei;
    public TextView tv_fenlei;
    public RelativeLayout clkrel_dianpu_fenlei;
    public CheckBox cb_qr;
    public MImageView iv_pay_qr;
    public MImageView iv_wechat_qr;
    public LinearLayout ll_qr;
    /**
     * Last value sent in slot 5: 0 while the toggle is checked, 1 while it is not.
     */
    private int isOnline = 0;
    /**
     * Latest store from either the load or the update response; it is handed to the qualification
     * and category screens.
     */
    private MStoreInfo mMStoreInfo;
    /**
     * Id of the last logo upload that UpLoading accepted; empty until one succeeds.
     */
    private String photoId = "";


    /**
     * initView runs before loaddata because StoreInfo writes into the views that initView binds.
     * LoadingShow is set before the first request goes out.
     */
    @Override
    protected void create(Bundle savedInstance) {
        setContentView(R.layout.frg_store_setting);
        LoadingShow = true;
        initView();
        loaddata();
    }

    /**
     * Message 1 reloads the store, 2 saves three category ids taken from the MStoreInfo in msg,
     * and 203 saves a chosen city. Any other code is ignored.
     */
    @Override
    public void disposeMsg(int what, Object msg) {
        switch (what) {
            case 1:
                // Makes the same request as loaddata, so a refresh can be triggered by posting 1.
                ApisFactory.getApiMGetStoreInfo().load(getActivity(), this, "StoreInfo");
                break;
            case 2:
                // This local shadows the field, which keeps its old value until the
                // UpdateStoreInfo response replaces it. Only cateId, myCateId and jyCateId go out,
                // in slots 7, 10 and 12.
                MStoreInfo mMStoreInfo = (MStoreInfo) msg;
                ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), this, "UpdateStoreInfo", null, null, null, null, null, null, mMStoreInfo.cateId, null, null, mMStoreInfo.myCateId, null, mMStoreInfo.jyCateId, null, null, null, null, null);
                break;
            case 203:
                ModelCity mModelCity = (ModelCity) msg;
                // The label shows the city's text at once, while only its code goes to the server,
                // in slot 8.
                tv_city.setText(mModelCity.getText());
                ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), this, "UpdateStoreInfo", null, null, null, null, null, null, null, mModelCity.getCode(), null, null, null, null, null, null, null, null, null);
                break;
            default:
                break;
        }
    }

    /**
     * findVMethod must run first, because every field used below is null until it does. Most rows
     * route to this fragment's onClick; the qualification row, the toggle, the checkbox and the
     * two QR images get their own listeners.
     */
    private void initView() {
        findVMethod();
        iv_logo.setCircle(true);
        clkrel_logo.setOnClickListener(this);
        clkrel_name.setOnClickListener(this);
        clkrel_jianjie.setOnClickListener(this);
        clkrel_address.setOnClickListener(this);
        clkrel_time.setOnClickListener(this);
        clkrel_dianpu_fenlei.setOnClickListener(this);
        clkrel_city.setOnClickListener(this);
        clkrel_lianxifangshi.setOnClickListener(this);
        clkrel_my_jianjie.setOnClickListener(this);
        clkrel_qz_jianjie.setOnClickListener(this);
        // The spec row has no field, so it is looked up here and also routed to onClick.
        findViewById(R.id.clkrel_guige).setOnClickListener(this);
        clkrel_zizhitp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current mMStoreInfo, which is still null if the row is tapped before
                // StoreInfo has run.
                Helper.startActivity(getContext(), FrgZizhitupian.class, TitleAct.class, "mMStoreInfo", mMStoreInfo);
            }
        });
        // This listener also fires when StoreInfo calls setChecked and the state changes, so a
        // load can send an update carrying the value just loaded.
        mToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked sends 0 in slot 5 and unchecked sends 1. This matches StoreInfo, where
                // isClose 1 leaves the toggle unchecked.
                if (isChecked) {
                    isOnline = 0;
                    ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), FrgStoreSetting.this, "UpdateStoreInfo", null, null, null, null, (double) isOnline, null, null, null, null, null, null, null, null, null, null, null, null);
                } else {
                    isOnline = 1;
                    ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), FrgStoreSetting.this, "UpdateStoreInfo", null, null, null, null, (double) isOnline, null, null, null, null, null, null, null, null, null, null, null, null);
                }
            }
        });

        cb_qr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Shows or hides the QR block and sends "1" or "0" in slot 17, the same strings
                // StoreInfo reads from responsibility.
                if (isChecked) {
                    //开启
                    ll_qr.setVisibility(View.VISIBLE);
                    ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), FrgStoreSetting.this, "UpdateStoreInfo", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "1");
                } else {
                    ll_qr.setVisibility(View.GONE);
                    ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), FrgStoreSetting.this, "UpdateStoreInfo", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "0");
                }
            }
        });

        // Picking a pay QR previews the local file at once, then uploads it through the fx
        // package's upload API. UpLoadPayQR stores the returned id.
        iv_pay_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.getPhoto(getContext(), new PopUpdataPhoto.OnReceiverPhoto() {
                    @Override
                    public void onReceiverPhoto(String imgpath, int w, int h) {
                        ImageLoader.getInstance().displayImage("file://" + imgpath, iv_pay_qr);
                        Bitmap bitmap = BitmapFactory.decodeFile(imgpath);
                        // Uses F.Bitmap2Bytes, not the static Bitmap2Bytes of this class that the
                        // logo path uses.
                        byte[] phoneBytes = F.Bitmap2Bytes(bitmap);

                        MFileList images = new MFileList();
                        MFile mFile = new MFile(ByteString.of(phoneBytes), "");
                        images.file.add(mFile);
                        com.daltetia.fx.proto.ApisFactory.getApiMUploadFile().load(getActivity(), FrgStoreSetting.this, "UpLoadPayQR", images);
                    }
                }, 10, 10, 640, 640);
            }
        });
        // Same flow as the pay QR, but the upload response goes to UpLoadWechatQR.
        iv_wechat_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.getPhoto(getContext(), new PopUpdataPhoto.OnReceiverPhoto() {
                    @Override
                    public void onReceiverPhoto(String imgpath, int w, int h) {
                        ImageLoader.getInstance().displayImage("file://" + imgpath, iv_wechat_qr);
                        Bitmap bitmap = BitmapFactory.decodeFile(imgpath);
                        byte[] phoneBytes = F.Bitmap2Bytes(bitmap);

                        MFileList images = new MFileList();
                        MFile mFile = new MFile(ByteString.of(phoneBytes), "");
                        images.file.add(mFile);
                        com.daltetia.fx.proto.ApisFactory.getApiMUploadFile().load(getActivity(), FrgStoreSetting.this, "UpLoadWechatQR", images);
                    }
                }, 10, 10, 640, 640);
            }
        });
    }

    /**
     * As in UpLoading, only code 1 is an uploaded file; its id in msg is sent as slot 16.
     */
    public void UpLoadPayQR(MRet msg, Son son) {
        // On any other outcome nothing is sent, while the preview set when the image was picked
        // stays on screen.
        if (msg != null && son.getError() == 0 && msg.code == 1) {
            ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), FrgStoreSetting.this, "UpdateStoreInfo", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, msg.msg, null);
        }
    }

    /**
     * Slot 15, one before the pay image slot, under the same check.
     */
    public void UpLoadWechatQR(MRet msg, Son son) {
        if (msg != null && son.getError() == 0 && msg.code == 1) {
            ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), FrgStoreSetting.this, "UpdateStoreInfo", null, null, null, null, null, null, null, null, null, null, null, null, null, null, msg.msg, null, null);
        }
    }

    /**
     * Also reached through message 1 in disposeMsg, which makes the same call; the response goes
     * to StoreInfo below.
     */
    public void loaddata() {
        ApisFactory.getApiMGetStoreInfo().load(getActivity(), this, "StoreInfo");
    }

    /**
     * Fills the text rows, the toggle, the checkbox and the three images from the response. It
     * keeps the store here and in F.mMStoreInfo for other screens.
     */
    public void StoreInfo(Son son) {
        mMStoreInfo = (MStoreInfo) son.getBuild();
        F.mMStoreInfo = mMStoreInfo;
        iv_logo.setObj(mMStoreInfo.logo);
        tv_jianjie.setText(mMStoreInfo.remark);
        tv_my_jianjie.setText(mMStoreInfo.myRemark);
        tv_qz_jianjie.setText(mMStoreInfo.jyRemark);
        tv_address.setText(mMStoreInfo.address);
        tv_name.setText(mMStoreInfo.name);
        tv_time.setText(mMStoreInfo.openTime);
        tv_lianxifangshi.setText(mMStoreInfo.phone);
        tv_city.setText(mMStoreInfo.areaName);
        // isClose 1 leaves the toggle unchecked; any other value, 0 included, checks it.
        if (mMStoreInfo.isClose == 1) {
            mToggleButton.setChecked(false);
        } else {
            mToggleButton.setChecked(true);
        }
        // Only "0" and "1" change the checkbox; any other value leaves it as it was. A change runs
        // the checkbox listener, which toggles ll_qr and sends the same value back in slot 17.
        switch (mMStoreInfo.responsibility) {
            case "0":
                cb_qr.setChecked(false);
                break;
            case "1":
                cb_qr.setChecked(true);
                break;
            default:
                break;
        }
        // The stored image values from the server are bound as they come, as with the logo.
        iv_pay_qr.setObj(mMStoreInfo.zfbImg);
        iv_wechat_qr.setObj(mMStoreInfo.wxImg);
    }

    /**
     * Routes row taps by view id. The name, time and contact rows edit in a dialog and save
     * directly, while the other rows open screens of their own.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clkrel_logo) {
            changeBigPic();
        } else if (v.getId() == R.id.clkrel_name) {
            // The name dialog uses its own layout and only an emptiness check, so a name made of
            // spaces is accepted and saved as typed. It goes in slot 1.
            final Dialog mdialog = new Dialog(getContext(), R.style.MyDialog);
            mdialog.setContentView(R.layout.dialog_set_name2);
            mdialog.setCanceledOnTouchOutside(true);
            final EditText et_name = (EditText) mdialog.findViewById(R.id.et_name);
            TextView tv_yes = (TextView) mdialog.findViewById(R.id.tv_yes);
            TextView tv_no = (TextView) mdialog.findViewById(R.id.tv_no);
            // The dialog is prefilled with the shown text, so confirming without changes resends
            // the same name.
            et_name.setText(tv_name.getText().toString());
            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (TextUtils.isEmpty(et_name.getText().toString())) {
                        Helper.toast("请输入店名", getContext());
                    } else {
                        // The label changes before the server answers, and nothing here reverts
                        // it.
                        tv_name.setText(et_name.getText().toString());
                        ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), FrgStoreSetting.this, "UpdateStoreInfo", et_name.getText().toString(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                        mdialog.dismiss();
                    }
                }
            });
            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    mdialog.dismiss();
                }
            });
            mdialog.show();
        } else if (v.getId() == R.id.clkrel_time) {
            // Opening hours reuse the generic dialog_set_name layout with its title replaced. The
            // text is saved untrimmed in slot 6.
            final Dialog mdialog = new Dialog(getContext(), R.style.MyDialog);
            mdialog.setContentView(R.layout.dialog_set_name);
            mdialog.setCanceledOnTouchOutside(true);
            final EditText et_name = (EditText) mdialog.findViewById(R.id.et_name);
            ((TextView) mdialog.findViewById(R.id.mTextView_title)).setText("设定营业时间");
            TextView tv_yes = (TextView) mdialog.findViewById(R.id.tv_yes);
            TextView tv_no = (TextView) mdialog.findViewById(R.id.tv_no);
            et_name.setText(tv_time.getText().toString());
            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (TextUtils.isEmpty(et_name.getText().toString())) {
                        Helper.toast("请输入营业时间", getContext());
                    } else {
                        tv_time.setText(et_name.getText().toString());
                        ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), FrgStoreSetting.this, "UpdateStoreInfo", null, null, null, null, null, et_name.getText().toString(), null, null, null, null, null, null, null, null, null, null, null);
                        mdialog.dismiss();
                    }
                }
            });
            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    mdialog.dismiss();
                }
            });
            mdialog.show();
        } else if (v.getId() == R.id.clkrel_lianxifangshi) {
            // Empty input fails first; otherwise the trimmed text must be exactly 11 characters
            // long. For example, "  12345678901 " trims to 11 and passes, while "   " is not empty
            // but trims to 0 and gets the second message. Letters pass too, since only the length
            // is checked. The value goes in slot 9.
            final Dialog mdialog = new Dialog(getContext(), R.style.MyDialog);
            mdialog.setContentView(R.layout.dialog_set_lianxifangshi);
            mdialog.setCanceledOnTouchOutside(true);
            final EditText et_name = (EditText) mdialog.findViewById(R.id.et_name);
            ((TextView) mdialog.findViewById(R.id.mTextView_title)).setText("设定联系方式");
            TextView tv_yes = (TextView) mdialog.findViewById(R.id.tv_yes);
            TextView tv_no = (TextView) mdialog.findViewById(R.id.tv_no);
            et_name.setText(tv_lianxifangshi.getText().toString());
            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (TextUtils.isEmpty(et_name.getText().toString())) {
                        Helper.toast("请输入联系方式", getContext());
                    } else if (et_name.getText().toString().trim().length() != 11) {
                        Helper.toast("请输入合法的联系方式", getContext());
                    } else {
                        // The trimmed text that passed the check is what is shown and sent.
                        tv_lianxifangshi.setText(et_name.getText().toString().trim());
                        ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), FrgStoreSetting.this, "UpdateStoreInfo", null, null, null, null, null, null, null, null, et_name.getText().toString().trim(), null, null, null, null, null, null, null, null);
                        mdialog.dismiss();
                    }
                }
            });
            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    mdialog.dismiss();
                }
            });

            mdialog.show();
        } else if (v.getId() == R.id.clkrel_jianjie) {
            // The three remark rows open the same screen, with type 1, 2 or 3 and the current
            // text. Within this class their labels are set only by StoreInfo.
            Helper.startActivity(getContext(), Frgjianjie.class, TitleAct.class, "remark", tv_jianjie.getText().toString(), "type", 1);
        } else if (v.getId() == R.id.clkrel_my_jianjie) {
            Helper.startActivity(getContext(), Frgjianjie.class, TitleAct.class, "remark", tv_my_jianjie.getText().toString(), "type", 2);
        } else if (v.getId() == R.id.clkrel_qz_jianjie) {
            Helper.startActivity(getContext(), Frgjianjie.class, TitleAct.class, "remark", tv_qz_jianjie.getText().toString(), "type", 3);
        } else if (v.getId() == R.id.clkrel_address) {
            // The address and spec screens open with no data from here; the category screen gets
            // mMStoreInfo.
            Helper.startActivity(getContext(), FrgAddress.class, TitleAct.class);
        } else if (v.getId() == R.id.clkrel_guige) {
            Helper.startActivity(getContext(), FrgGuige.class, NoTitleAct.class);
        } else if (v.getId() == R.id.clkrel_dianpu_fenlei) {
            Helper.startActivity(getContext(), FrgChooseStoreCate2.class, TitleAct.class, "mMStoreInfo", mMStoreInfo);
        } else if (v.getId() == R.id.clkrel_city) {
            // The city picker is tagged with this class's name; a ModelCity is applied in the 203
            // case of disposeMsg.
            Helper.startActivity(getContext(), FrgFxChooseCity.class, TitleAct.class, "from", "FrgStoreSetting");
        }
    }

    /**
     * Lets the user pick a logo, compresses it with this class's Bitmap2Bytes and uploads it, with
     * the response going to UpLoading. A null path or null bytes sends nothing.
     */
    protected void changeBigPic() {
        Helper.getPhoto(getContext(), new PopUpdataPhoto.OnReceiverPhoto() {
            @Override
            public void onReceiverPhoto(String imgpath, int w, int h) {
                if (imgpath != null) {
                    bitmap = BitmapFactory.decodeFile(imgpath);
                    phoneBytes = Bitmap2Bytes(bitmap);
                    if (phoneBytes != null) {
                        MFileList images = new MFileList();
                        // A fresh list is assigned before adding. Because the add is wrapped, a
                        // failure to build the MFile still uploads an empty list.
                        images.file = new ArrayList<MFile>();
                        try {
                            MFile image = new MFile(ByteString.of(phoneBytes), "");
                            images.file.add(image);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ApisFactory.getApiMUploadFile().load(getActivity(), FrgStoreSetting.this, "UpLoading", images);

                    }
                }

            }
        }, 10, 10, 640, 640);

    }

    /**
     * Scratch values overwritten by each logo pick; they are only needed between decoding and
     * uploading.
     */
    private Bitmap bitmap;
    private byte[] phoneBytes;

    /**
     * Encodes as JPEG at quality 30 out of 100, which keeps uploads small at the cost of detail.
     * The result is the compressed bytes, not raw pixels.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        return baos.toByteArray();
    }

    /**
     * Applies an accepted logo upload: ret.msg carries the new file id, which is kept in photoId,
     * shown in iv_logo and sent in slot 2.
     */
    public void UpLoading(MRet ret, Son s) {
        // The ret null check comes first so its short-circuit skips the rest. Only a response
        // with no transport error and code 1 is accepted.
        if (ret != null && s.getError() == 0 && ret.code == 1) {
            photoId = ret.msg;
            iv_logo.setCircle(true);
            iv_logo.setObj(ret.msg);
            ApisFactory.getApiMUpdateStoreInfo().load(getActivity(), FrgStoreSetting.this, "UpdateStoreInfo", null, photoId, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        }
    }

    /**
     * Each update response replaces mMStoreInfo and sends message 1 to the FrgMore handlers.
     * F.mMStoreInfo and the views are not refreshed here.
     */
    public void UpdateStoreInfo(Son son) {
        mMStoreInfo = (MStoreInfo) son.getBuild();
        Frame.HANDLES.sentAll("FrgMore", 1, null);
    }

    /**
     * Keeps the base action bar setup, then sets the title on the inherited mHeadlayout.
     */
    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("店铺设置");
    }

    /**
     * Binds each field to its layout view by id. It needs the content view that create sets, and a
     * cast throws if a view in the layout has another type.
     */
    private void findVMethod() {
        iv_logo = (MImageView) findViewById(R.id.iv_logo);
        clkrel_logo = (RelativeLayout) findViewById(R.id.clkrel_logo);
        name = (TextView) findViewById(R.id.name);
        tv_name = (TextView) findViewById(R.id.tv_name);
        clkrel_name = (RelativeLayout) findViewById(R.id.clkrel_name);
        city = (TextView) findViewById(R.id.city);
        tv_city = (TextView) findViewById(R.id.tv_city);
        clkrel_city = (RelativeLayout) findViewById(R.id.clkrel_city);
        address = (TextView) findViewById(R.id.address);
        tv_address = (TextView) findViewById(R.id.tv_address);
        clkrel_address = (RelativeLayout) findViewById(R.id.clkrel_address);
        lianxifangshi = (TextView) findViewById(R.id.lianxifangshi);
        tv_lianxifangshi = (TextView) findViewById(R.id.tv_lianxifangshi);
        clkrel_lianxifangshi = (RelativeLayout) findViewById(R.id.clkrel_lianxifangshi);
        mToggleButton = (ToggleButton) findViewById(R.id.mToggleButton);
        mTextView_zizhitp = (TextView) findViewById(R.id.mTextView_zizhitp);
        clkrel_zizhitp = (RelativeLayout) findViewById(R.id.clkrel_zizhitp);
        time = (TextView) findViewById(R.id.time);
        tv_time = (TextView) findViewById(R.id.tv_time);
        clkrel_time = (RelativeLayout) findViewById(R.id.clkrel_time);
        tv_jianjie = (TextView) findViewById(R.id.tv_jianjie);
        clkrel_jianjie = (LinearLayout) findViewById(R.id.clkrel_jianjie);
        tv_my_jianjie = (TextView) findViewById(R.id.tv_my_jianjie);
        clkrel_my_jianjie = (LinearLayout) findViewById(R.id.clkrel_my_jianjie);
        tv_qz_jianjie = (TextView) findViewById(R.id.tv_qz_jianjie);
        clkrel_qz_jianjie = (LinearLayout) findViewById(R.id.clkrel_qz_jianjie);
        fenlei = (TextView) findViewById(R.id.fenlei);
        tv_fenlei = (TextView) findViewById(R.id.tv_fenlei);
        clkrel_dianpu_fenlei = (RelativeLayout) findViewById(R.id.clkrel_dianpu_fenlei);
        cb_qr = (CheckBox) findViewById(R.id.cb_qr);
        iv_pay_qr = (MImageView) findViewById(R.id.iv_pay_qr);
        iv_wechat_qr = (MImageView) findViewById(R.id.iv_wechat_qr);
        ll_qr = (LinearLayout) findViewById(R.id.ll_qr);
    }
}
