/*
 * Renders one tile of a group-member strip from item_qunzuchengyuan: either a member with avatar
 * and nickname, or a closing tile with a fixed icon and label. getView inflates and tags the row,
 * and the constructor looks up the layout, image and name views. One of the two set overloads then
 * fills the tile and replaces the click listener on mLinearLayout, so a reused tile always opens
 * the target of its latest bind.
 */
package com.daltetia.ekzxfw.olditem;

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
import com.daltetia.common.proto.CFriend;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.frg.FrgEkQunzuchengyuan;
import com.daltetia.ekzxfw.frg.FrgExGerenziliaoQita;
import com.daltetia.ekzxfw.frg.FrgStoreSetting;

public class Qunzuchengyuan extends BaseItem {
    public LinearLayout mLinearLayout;
    public MImageView mMImageView;
    public TextView mTextView_name;

    @SuppressLint({"InflateParams"})
    public static View getView(Context context, ViewGroup parent) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.item_qunzuchengyuan, null);
        contentview.setTag(new Qunzuchengyuan(contentview));
        return contentview;
    }

    public Qunzuchengyuan(View contentview) {
        this.contentview = contentview;
        this.context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        this.contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        this.mLinearLayout = (LinearLayout) this.contentview.findViewById(R.id.mLinearLayout);
        this.mMImageView = (MImageView) this.contentview.findViewById(R.id.mMImageView);
        this.mTextView_name = (TextView) this.contentview.findViewById(R.id.mTextView_name);
    }

    public void set(final CFriend item, String uid) {
        // An empty or null headImg falls back to the bundled default avatar drawable instead of
        // loading from the field.
        if (TextUtils.isEmpty(item.headImg)) {
            this.mMImageView.setImageResource(R.drawable.morentouxiang_n);
        } else {
            this.mMImageView.setObj(item.headImg);
        }
        this.mMImageView.setCircle(true);
        this.mTextView_name.setText(item.nickName);
        this.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tapping one's own entry, where item.id matches the logged-in F.UserId, opens
                // FrgStoreSetting; any other member opens FrgExGerenziliaoQita. Both open inside
                // TitleAct with the member id as "id".
                if (item.id.equals(F.UserId)) {
                    Helper.startActivity(Qunzuchengyuan.this.context, FrgStoreSetting.class, TitleAct.class, "id", item.id);
                } else {
                    Helper.startActivity(Qunzuchengyuan.this.context, FrgExGerenziliaoQita.class, TitleAct.class, "id", item.id);
                }
            }
        });
    }

    /**
     * Builds the closing tile with a fixed icon and label. Tapping it opens FrgEkQunzuchengyuan in
     * TitleAct, passing groupId as "mid" and uid as "uid".
     */
    public void set(final String groupId, final String uid) {
        this.mMImageView.setImageResource(R.drawable.ekzx_ic_qcymore_n);
        this.mMImageView.setCircle(true);
        this.mTextView_name.setText("更多");
        this.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Helper.startActivity(Qunzuchengyuan.this.context, FrgEkQunzuchengyuan.class, TitleAct.class, "mid", groupId, "uid", uid);
            }
        });
    }
}
