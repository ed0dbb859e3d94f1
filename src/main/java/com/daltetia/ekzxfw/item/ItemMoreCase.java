/*
 * Binds a detailed medical-record row with optional text, prescription, up to three photos and a
 * voice clip. Playback state lives on the CardItemMoreCase (its player, its ischecked flag and its
 * listener), so it survives when the row is recycled for another card. When the record has audio,
 * the row registers as the card's listener and the play checkbox starts or pauses the card's
 * player. The RecordPlayer callbacks then update the checkbox, progress bar and time label.
 */
package com.daltetia.ekzxfw.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MMedicalRecord;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.card.CardItemMoreCase;
import com.daltetia.ekzxfw.util.RecordPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ItemMoreCase extends BaseItem implements RecordPlayer.PlayerListener {

    public MImageView iv_head;
    public TextView tv_name;
    public TextView tv_flag;
    public TextView tv_time;
    public LinearLayout ll_audio;
    public CheckBox cb_play;
    public SeekBar seekbar;
    public TextView tv_audio_time;
    public TextView tv_content;
    public TextView tv_prescription;
    public LinearLayout ll_imgs;
    public LinearLayout ll_content;
    public LinearLayout ll_prescription;
    /**
     * Formats milliseconds as minutes and seconds: 75000 shows "01:15". Minutes wrap at an hour,
     * so 3661 seconds shows "01:01".
     */
    SimpleDateFormat df = new SimpleDateFormat("mm:ss");

    public ItemMoreCase(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // A duration, not a time of day, so no zone offset is added.
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        initView();
    }

    @SuppressLint("InflateParams")
    public static ItemMoreCase getView(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView;
        if (parent == null)
            convertView = inflater.inflate(R.layout.item_more_case, null);
        else
            convertView = inflater.inflate(R.layout.item_more_case, parent, false);

        return new ItemMoreCase(convertView, context);
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        iv_head = (MImageView) findViewById(R.id.iv_head);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_flag = (TextView) findViewById(R.id.tv_flag);
        tv_time = (TextView) findViewById(R.id.tv_time);
        ll_audio = (LinearLayout) findViewById(R.id.ll_audio);
        cb_play = (CheckBox) findViewById(R.id.cb_play);
        seekbar = (SeekBar) findViewById(R.id.seekbar);
        tv_audio_time = (TextView) findViewById(R.id.tv_audio_time);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_prescription = (TextView) findViewById(R.id.tv_prescription);
        ll_imgs = (LinearLayout) findViewById(R.id.ll_imgs);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        ll_prescription = (LinearLayout) findViewById(R.id.ll_prescription);
        // The bar only shows progress; the user cannot drag it to seek.
        seekbar.setEnabled(false);
    }

    public void set(int posion, CardItemMoreCase card) {
        // The card this row showed before no longer sends its player callbacks here.
        if (this.card != null)
            ((CardItemMoreCase) this.card).listener = null;
        this.card = card;
        final MMedicalRecord item = card.item;
        iv_head.setObj(item.head);
        tv_name.setText(item.name);
        tv_time.setText(item.time);
        if (TextUtils.isEmpty(item.content)) {
            ll_content.setVisibility(View.GONE);
        } else {
            ll_content.setVisibility(View.VISIBLE);
            tv_content.setText(item.content);
        }
        if (TextUtils.isEmpty(item.prescription)) {
            ll_prescription.setVisibility(View.GONE);
        } else {
            ll_prescription.setVisibility(View.VISIBLE);
            tv_prescription.setText(item.prescription);
        }
        // Cleared before the state is restored, so setChecked does not fire the previous binding's
        // listener and start or pause a player.
        cb_play.setOnCheckedChangeListener(null);
        cb_play.setChecked(card.ischecked);
        // The player exists only after the clip has been played once; before that the bar is at 0.
        seekbar.setProgress(card.player != null ? card.player.getCurrentPercent() : 0);
        if (TextUtils.isEmpty(item.img)) {
            ll_imgs.setVisibility(View.GONE);
        } else {
            ll_imgs.setVisibility(View.VISIBLE);
            // Photo views are inflated on each bind, so the old ones are removed first. Otherwise
            // a recycled row would keep adding to them.
            ll_imgs.removeAllViews();
            String[] imgs = item.img.split(",");
            for (int i = 0; i < (imgs.length > 3 ? 3 : imgs.length); i++) {
                final String img = imgs[i];
                View view = LayoutInflater.from(context).inflate(R.layout.view_case_photo, null);
                // Zero width with weight 1 gives each photo an equal share of the strip. One photo
                // fills it, and three split it in thirds.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                view.setLayoutParams(lp);
                MImageView photo = (MImageView) view.findViewById(R.id.iv_photo);
                photo.setObj(img);
                photo.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The viewer gets the full img value, including images past the third,
                        // along with the tapped image.
                        PhotoShow photoShow = new PhotoShow(context, item.img, img);
                        photoShow.show();
                    }
                });
                ll_imgs.addView(view);
            }
        }
        if (TextUtils.isEmpty(item.voiceId)) {
            ll_audio.setVisibility(View.GONE);
        } else {
            ll_audio.setVisibility(View.VISIBLE);
            // Only rows with audio register. A row without audio stays unregistered, having been
            // unhooked from its previous card at the top of set.
            card.listener = this;
            // voiceId is "<id>_<seconds>"
            final String[] recordInfo = item.voiceId.split("_");
            // Example: voiceId "v1_75" gives 75000 ms, shown as "01:15". A value without "_", or
            // with a non-numeric second part, throws here.
            setRecordTime(Integer.parseInt(recordInfo[1]) * 1000);
            cb_play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The card is sent to FrgCaseDetail as message 1 before playback starts.
                        // getplay receives the clip id, the part before "_".
                        Frame.HANDLES.sentAll("FrgCaseDetail", 1, card);
                        card.getplay(context, recordInfo[0]).start();
                    } else if (card.player.isPlaying()) {
                        card.player.pause();
                    }
                    // Kept on the card so that a later bind restores the checkbox at the top of
                    // set.
                    card.ischecked = isChecked;
                }
            });
        }


    }

    @Override
    public void completion() {
        seekbar.setProgress(0);
        cb_play.setChecked(false);
        setRecordTime(Integer.parseInt(((CardItemMoreCase) card).item.voiceId.split("_")[1]) * 1000);
    }

    @Override
    public void onPause() {
        // Runs the checkbox listener, which records the unchecked state on the card.
        cb_play.setChecked(false);
    }

    @Override
    public void playing(int duration) {
        // The value arrives in seconds and is shown as mm:ss. The bar takes the player's current
        // percent.
        setRecordTime(duration * 1000);
        seekbar.setProgress(((CardItemMoreCase) card).player.getCurrentPercent());
    }

    private void setRecordTime(int duration) {
        // The value is read as milliseconds since the epoch, which in GMT formats as the elapsed
        // time.
        Date date = new Date(duration);
        tv_audio_time.setText(df.format(date));
    }
}
