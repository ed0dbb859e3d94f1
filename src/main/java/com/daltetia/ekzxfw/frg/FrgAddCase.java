/*
 * Collects a medical case entry (free text, a prescription, up to ten photos and one
 * press-and-hold voice note) and submits it as a new case (type 0) or an addition to case id (type
 * 1); both values come from the launching intent. Submitting is a chain of asynchronous steps: the
 * action bar button uploads the photos on a worker thread, uploadImgsBack keeps their ids and
 * moves to uploadRecord when a recording exists, uploadRecordBack builds the recording id, and
 * commit sends the case. Steps with nothing to upload are skipped. The voice control is a
 * four-state machine held in recordState: the touch listener drives it while idle or recording,
 * and the click listener drives it once a recording exists. addCaseBack closes the page and
 * notifies the page that should refresh.
 */
package com.daltetia.ekzxfw.frg;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.daltetia.ekzxfw.util.AudioRecorder;
import com.daltetia.ekzxfw.util.RecordPlayer;
import com.daltetia.ekzxfw.view.PhotoView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import okio.ByteString;

public class FrgAddCase extends BaseFrg {


    public EditText et_prescription;
    public LinearLayout ll_photos;
    public EditText et_content;
    public TextView tv_record_again;
    public TextView tv_record_time;
    public TextView tv_record;

    private String id; //病例id

    private RecordPlayer player;
    private AnimationDrawable animationDrawable;
    private String recordPath; //录音文件路径
    /**
     * Values: 0 nothing recorded, 1 recording, 2 a recording exists and is stopped, 3 it is
     * playing. Besides initView, it is set only by resetRecord, the recorder's onStart,
     * setRecordStopState and setRecordPlayState.
     */
    private int recordState = 0;  //录音状态
    /**
     * Empty after resetRecord; uploadRecordBack sets it to the uploaded id, an underscore and the
     * recorder's duration.
     */
    private String recordId; //录音文件id
    /**
     * Shared by setRecordTime for both recording and playback times, formatting millisecond
     * durations as minutes and seconds.
     */
    SimpleDateFormat df = new SimpleDateFormat("mm:ss");
    public ImageView iv_animation;
    private AudioRecorder recorder;
    /**
     * Stays null until uploadImgsBack runs, so a submit without photos passes null to commit's
     * APIs.
     */
    private String imgIds; //图片id字符串
    /**
     * Placeholder tile that opens the picker; it is kept as the last child of ll_photos while
     * fewer than PHOTO_MAX photos are chosen.
     */
    private PhotoView emptyPhoto;

    private static final int PHOTO_MAX = 10;
    private int type = 0; //类型 0添加 1追加
    /**
     * A set, so a path picked twice is kept once, and tiles are rebuilt in the set's iteration
     * order rather than pick order.
     */
    private Set<String> imgPaths;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_add_case);
        // A duration, not a time of day, so no zone offset is added.
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        // commit and addCaseBack branch on type; an absent type extra defaults to 0, an add.
        id = getActivity().getIntent().getStringExtra("id");
        type = getActivity().getIntent().getIntExtra("type", 0);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
        animationDrawable = (AnimationDrawable) iv_animation.getDrawable();

        // Clears any children so the placeholder is the only tile at start.
        ll_photos.removeAllViews();
        // Only this placeholder's addPhoto opens the picker; the tiles built in addPhoto leave
        // that callback empty.
        emptyPhoto = new PhotoView(getContext(), new PhotoView.PhotoOperate() {
            @Override
            public void hasRemove(View photoView, String id) {
                ll_photos.removeView(photoView);
            }

            @Override
            public void addPhoto() {
                FrgAddCase.this.addPhoto();
            }
        });
        ll_photos.addView(emptyPhoto.getView());

        tv_record_again.setVisibility(View.GONE);
        recordState = 0;

        tv_record_again.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetRecord();
            }
        }));
        // Acts only in states 0 and 1, where returning true consumes the gesture so the click
        // listener below never fires; returning false in states 2 and 3 lets taps reach it.
        tv_record.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (recordState == 0 || recordState ==1){
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){

                    }else {
                        Log.d("FrgAddCase","没有权限");
                        // Without both permissions the press is not consumed and no recording
                        // starts; onRequestPermissionsResult takes no action for code 100, so
                        // recording begins on the next press once granted.
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        return false;
                    }

                    switch (event.getAction()) {
                        // Each press makes a new AudioRecorder; the state turns to 1 only when its
                        // onStart fires, not on the press itself.
                        case MotionEvent.ACTION_DOWN:
                            tv_record_time.setText("00:00");
                            recorder = new AudioRecorder(new AudioRecorder.RecordListener() {
                                @Override
                                public void onStart() {
                                    recordState = 1;
                                    iv_animation.setVisibility(View.VISIBLE);
                                    animationDrawable.start();
                                }

                                @Override
                                public void onStop(String path) {

                                    recordPath = path;
                                    setRecordStopState();
                                    iv_animation.setVisibility(View.GONE);
                                    animationDrawable.stop();
                                }

                                @Override
                                public void outLimitTime() {
                                    Helper.toast("超时", getContext());
                                }

                                @Override
                                public void recording(int duration) {
                                    // The recorder reports whole seconds, scaled to milliseconds
                                    // for setRecordTime; 75 becomes 75000, shown as 01:15.
                                    setRecordTime(duration * 1000);
                                }
                            });
                            recorder.startRecord();
                            return true;
                        case MotionEvent.ACTION_UP:
                            // Only a recording that actually started is stopped; the UI switches
                            // to state 2 at once, and onStop later stores recordPath and applies
                            // the same state again.
                            if (recordState == 1) {
                                setRecordStopState();
                                if (recorder != null) {
                                    recorder.stopRecord();
                                }
                            }
                            break;
                    }
                    return true;
                }else {
                    return false;
                }
            }
        });

        // Taps arrive here only in states 2 and 3, because the touch listener consumes events in 0
        // and 1.
        tv_record.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (recordState) {
                    case 2: //播放
                        startPlay();
                        break;
                    case 3: //停止播放
                        stopPlay();
                        break;
                }

            }
        }));

        resetRecord();
    }

    private void stopPlay() {
        if (player != null) {
            player.stop();
        }
        setRecordStopState();
    }

    private void startPlay() {
        // Does nothing until a finished recording has stored its path through onStop.
        if (!TextUtils.isEmpty(recordPath)) {
            setRecordPlayState();
            // Any earlier player, playing or not, is stopped and released before a new one is made
            // for the same file.
            if (player != null) {
                player.stop();
                player.destroy();
                player = null;
            }
            player = new RecordPlayer(getContext(), recordPath, new RecordPlayer.PlayerListener() {
                @Override
                public void completion() {
                    // Returns the control to state 2 when playback ends on its own.
                    setRecordStopState();
                }

                @Override
                public void onPause() {

                }

                @Override
                public void playing(int duration) {
                    setRecordTime(duration * 1000);
                }
            });
            player.start();
        }
    }

    /**
     * Clearing recordPath makes the submit handler and uploadImgsBack skip uploadRecord.
     */
    private void resetRecord() {
        recordState = 0;
        recordPath = "";
        recordId = "";
        if (player != null) {
            player.destroy();
            player = null;
        }
        tv_record_time.setText("00:00");
        tv_record_again.setVisibility(View.GONE);
        tv_record.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ekzx_ic_luyin, 0, 0);
        tv_record.setText("长按开始录音");
    }

    /**
     * Used when recording ends and when playback stops or completes; with a player it shows the
     * player's duration unscaled, unlike the per-second callbacks.
     */
    private void setRecordStopState() {
        recordState = 2;
        if (player != null) {
            setRecordTime(player.getDuration());
        }
        tv_record.setText("点击播放");
        tv_record.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ekzx_ic_bofang1, 0, 0);
        tv_record_again.setVisibility(View.VISIBLE);

    }

    private void setRecordPlayState() {
        recordState = 3;
        tv_record.setText("停止播放");
        tv_record.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ekzx_ic_zanting1, 0, 0);

    }


    /**
     * Treats duration as milliseconds from the epoch; with df in GMT, 75000 formats as 01:15.
     */
    private void setRecordTime(int duration) {
        Date date = new Date(duration);
        tv_record_time.setText(df.format(date));
    }

    /**
     * The server's msg is kept as the image id string; the chain then goes to uploadRecord when a
     * recording exists, else straight to commit.
     */
    public void uploadImgsBack(MRet ret, Son son) {
        imgIds = ret.msg;
        if (TextUtils.isEmpty(recordPath)) {
            commit();
        } else {
            uploadRecord();
        }
    }

    public void uploadRecordBack(MRet ret, Son son) {
        // Example: msg abc and a recorder duration of 12 give abc_12; recorder is the one whose
        // onStop produced recordPath.
        recordId = ret.msg + "_" + recorder.getDuration();
        commit();
    }

    private void uploadRecord() {
        // Reads the file off the main thread; a read failure is printed and the upload still goes
        // out with the list as built.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MFileList recordFile = new MFileList();
                try {
                    byte[] phoneBytes = F.toByteArray(recordPath);
                    MFile file = new MFile(ByteString.of(phoneBytes), "");
                    recordFile.file.add(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The callback is named as a string, so it must match uploadRecordBack exactly.
                ApisFactory.getApiMUploadFile().load(getActivity(), FrgAddCase.this, "uploadRecordBack", recordFile);
            }
        }).start();
    }

    private void commit() {

        // Stops playback first so the player is not running when the page finishes.
        if (recordState == 3) {
            stopPlay();
        }

        String content = et_content.getText().toString().trim();
        String prescription = et_prescription.getText().toString().trim();

        // type 0 uses the record API with an extra 0.0 argument and type 1 the Ex API; any other
        // value sends nothing and the page stays open.
        switch (type) {
            case 0:
                ApisFactory.getApiMMedicalRecord().load(getContext(), this, "addCaseBack", content, prescription, imgIds, id, 0.0, recordId);
                break;
            case 1:
                ApisFactory.getApiMMedicalRecordEx().load(getContext(), this, "addCaseBack", content, prescription, imgIds, id, recordId);
                break;
        }

    }

    private void findVMethod() {
        et_prescription = (EditText) findViewById(R.id.et_prescription);
        ll_photos = (LinearLayout) findViewById(R.id.ll_photos);
        et_content = (EditText) findViewById(R.id.et_content);
        tv_record_again = (TextView) findViewById(R.id.tv_record_again);
        tv_record_time = (TextView) findViewById(R.id.tv_record_time);
        tv_record = (TextView) findViewById(R.id.tv_record);
        iv_animation = (ImageView) findViewById(R.id.iv_animation);
    }

    public void loaddata() {

        // Must run before addPhoto and the submit handler, which both read imgPaths.
        imgPaths = new HashSet<>();
    }

    public void addCaseBack(MRet ret, Son son) {
        Helper.toast("添加成功", getContext());
        // After finishing, notifies the case list following an add, or the case detail following
        // an append.
        finish();
        switch (type) {
            case 0:
                Frame.HANDLES.sentAll("FrgCaseList", 10, null);
                break;
            case 1:
                Frame.HANDLES.sentAll("FrgCaseDetail", 1000, null);
                break;
        }

    }

    private void addPhoto() {
        // The picker is offered only the remaining slots: with 3 photos chosen it may return 7.
        Helper.getPhotos(getContext(), new PopUpdataPhoto.OnReceiverPhotos() {
            @Override
            public void onReceiverPhoto(ArrayList<String> arrayList) {
                imgPaths.addAll(arrayList);

                // Rebuilds every tile from the whole set rather than appending, so duplicates from
                // the picker never show twice.
                ll_photos.removeAllViews();
                for (String path : imgPaths) {
                    PhotoView photoView = new PhotoView(getContext(), new PhotoView.PhotoOperate() {
                        @Override
                        public void hasRemove(View photoView, String imgPath) {
                            // At exactly PHOTO_MAX the placeholder was left out, so it is put back
                            // before removing; removing one of 10 leaves 9 tiles plus the
                            // placeholder.
                            if (imgPaths.size() == PHOTO_MAX) {
                                ll_photos.addView(emptyPhoto.getView());
                            }
                            imgPaths.remove(imgPath);
                            ll_photos.removeView(photoView);
                        }

                        @Override
                        public void addPhoto() {
                        }
                    });
                    photoView.setPhoto(path);
                    ll_photos.addView(photoView.getView());
                }
                if (imgPaths.size() < PHOTO_MAX) {
                    ll_photos.addView(emptyPhoto.getView());
                }
            }
        }, PHOTO_MAX - imgPaths.size());
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context c) {
        super.setActionBar(actionBar, c);
        switch (type) {
            case 0:
                mHeadlayout.setTitle("添加病历");
                break;
            case 1:
                mHeadlayout.setTitle("追加病历");
                break;
        }

        mHeadlayout.setRText("提交");
        mHeadlayout.setRightOnclicker(Helper.delayClickLitener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_content.getText().toString().trim();
                String prescription = et_prescription.getText().toString().trim();
                // Refuses only when all four inputs are empty; otherwise photos start the chain
                // first, else the recording, and plain text goes straight to commit.
                if (TextUtils.isEmpty(content) && TextUtils.isEmpty(prescription) && imgPaths.size() <= 0 && TextUtils.isEmpty(recordPath)) {
                    Helper.toast("请填写病历内容", getContext());
                    return;
                } else if (imgPaths.size() > 0) {
                    // The thread reads a copy, so photos added or removed meanwhile don't touch it.
                    final List<String> paths = new ArrayList<>(imgPaths);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            MFileList images = new MFileList();
                            for (String imgpath : paths) {
                                if (imgpath != null) {
                                    Bitmap bitmap = ImageLoader.getInstance().loadImageSync("file://" + imgpath);
                                    byte[] phoneBytes = F.Bitmap2Bytes(bitmap);
                                    // A photo whose bytes come back null is skipped; the others
                                    // have their bitmap recycled once encoded.
                                    if (phoneBytes != null) {
                                        try {
                                            MFile image = new MFile(ByteString.of(phoneBytes), "");
                                            images.file.add(image);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        bitmap.recycle();
                                    }
                                }
                            }
                            // Sent even if every photo was skipped, so uploadImgsBack still
                            // continues the chain.
                            ApisFactory.getApiMUploadFile().load(getActivity(), FrgAddCase.this, "uploadImgsBack", images);
                        }
                    }).start();

                } else if (!TextUtils.isEmpty(recordPath)) {
                    uploadRecord();
                } else {
                    commit();
                }
            }
        }));
    }

    @Override
    public void onDestroy() {
        // Stops an unfinished recording and releases the player so neither outlives the page.
        super.onDestroy();
        if (recorder != null) {
            recorder.stopRecord();
            recorder = null;
        }
        if (player != null) {
            player.destroy();
            player = null;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 100) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.RECORD_AUDIO) ) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    }
                }
            }
        }
    }

}
