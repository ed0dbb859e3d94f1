/*
 * Binds a medical-record summary row: avatar, name, time, text, and up to three thumbnails taken
 * from the record's comma-separated img value. Tapping the row opens FrgCaseDetail with the
 * record's id. The three thumbnail views are fixed in the layout and reused, so set resets them on
 * every bind before filling any.
 */
package com.daltetia.ekzxfw.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MMedicalRecord;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.card.CardItemCase;
import com.daltetia.ekzxfw.frg.FrgCaseDetail;

import java.util.ArrayList;
import java.util.List;

public class ItemCase extends BaseItem {


    public MImageView iv_head;
    public TextView tv_name;
    public TextView tv_time;
    public TextView tv_content;
    public LinearLayout ll_imgs;
    public MImageView iv_1;
    public MImageView iv_2;
    public MImageView iv_3;


    public ItemCase(View itemView, Context context) {
        super(itemView);
        this.context = context;
        initView();
    }

    @SuppressLint("InflateParams")
    public static ItemCase getView(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView;
        if (parent == null)
            convertView = inflater.inflate(R.layout.item_case, null);
        else
            convertView = inflater.inflate(R.layout.item_case, parent, false);

        return new ItemCase(convertView, context);
    }

    private void initView() {
        findVMethod();
        iv_head.setCircle(true);
    }

    private void findVMethod() {
        iv_head = (MImageView) findViewById(R.id.iv_head);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_content = (TextView) findViewById(R.id.tv_content);
        ll_imgs = (LinearLayout) findViewById(R.id.ll_imgs);
        iv_1 = (MImageView) findViewById(R.id.iv_1);
        iv_2 = (MImageView) findViewById(R.id.iv_2);
        iv_3 = (MImageView) findViewById(R.id.iv_3);

    }

    public void set(int posion, CardItemCase card) {
        this.card = card;
        final MMedicalRecord record = (MMedicalRecord) card.item;
        iv_head.setObj(record.head);
        tv_name.setText(record.name);
        tv_time.setText(record.time);
        tv_content.setText(record.content);

        // Ordered by slot, so the i-th image lands in iv_1, iv_2 or iv_3.
        List<MImageView> imageViews = new ArrayList<>();
        imageViews.add(iv_1);
        imageViews.add(iv_2);
        imageViews.add(iv_3);
        // A recycled row first hides the slots that an earlier record filled.
        for (MImageView imageView : imageViews) {
            imageView.setVisibility(View.GONE);
        }
        // An empty or null img hides the whole strip. The slots are already hidden in either case.
        if (TextUtils.isEmpty(record.img)) {
            ll_imgs.setVisibility(View.GONE);
        } else {
            ll_imgs.setVisibility(View.VISIBLE);
            // String.split drops trailing empty parts, so "a,b," yields two images, not three.
            String[] imgs = record.img.split(",");
            // The bound caps at three. "a,b,c,d" fills every slot and ignores d, while "a" shows
            // only iv_1.
            for (int i = 0; i < (imgs.length > 3 ? 3 : imgs.length); i++) {
                imageViews.get(i).setObj(imgs[i]);
                imageViews.get(i).setVisibility(View.VISIBLE);
            }
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // record is final, so this listener keeps the id of the record bound here. Each
                // bind replaces the listener.
                Helper.startActivity(context, FrgCaseDetail.class, TitleAct.class, "id", record.id);
            }
        });
    }

}
