/*
 * Renders one group member as a swipeable row with a circular avatar, a nickname and a delete
 * panel. set must run before any tap, because both click handlers read item, trye and groupId.
 * Tapping the content opens a profile screen, or sends the member id to FrgEkAddChengyuan when
 * trye is not 0. Tapping delete calls the group delete API with groupId and item.id, and
 * CGroupDelFriend then notifies two names.
 */
package com.daltetia.ekzxfw.olditem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.SwipMoreView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.CFriend;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.frg.FrgExGerenziliaoQita;
import com.daltetia.ekzxfw.frg.FrgStoreSetting;

public class EkAddQunchengyuan extends SwipMoreView implements View.OnClickListener {
    public MImageView mMImageView;
    public TextView mTextView_name;
    public Button mButton_delete;
    public CFriend item;
    public LinearLayout mLinearLayout_delete;
    public LinearLayout mLinearLayout_content;
    public int trye;
    public String groupId;

    @Override
    public boolean swipLeftAble() {
        return true;
    }

    @Override
    public boolean swipRightAble() {
        return false;
    }

    @Override
    public View swipView() {
        return mLinearLayout_content;
    }

    @Override
    public View moreView() {
        return mLinearLayout_delete;
    }

    public EkAddQunchengyuan(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        findVMethod();

    }

    private void findVMethod() {
        // Inflates into this view itself, so the findViewById calls below search the row's own
        // children.
        LayoutInflater.from(getContext()).inflate(
                R.layout.item_ek_add_qunchengyuan, this);
        mMImageView = (MImageView) findViewById(R.id.mMImageView);
        mTextView_name = (TextView) findViewById(R.id.mTextView_name);
        mButton_delete = (Button) findViewById(R.id.mButton_delete);
        mLinearLayout_delete = (LinearLayout) findViewById(R.id.mLinearLayout_delete);
        mLinearLayout_content = (LinearLayout) findViewById(R.id.mLinearLayout_content);
        mButton_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The string "CGroupDelFriend" passed to load matches the name of the result
                // method below. groupId and item.id come from the last set call.
                ApisFactory.getApiCGroupDelFriend().load(getContext(), EkAddQunchengyuan.this, "CGroupDelFriend", groupId, item.id);

            }
        });
        mLinearLayout_content.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                if (trye == 0) {
                    // When trye is 0, the member id decides the target. An id equal to F.UserId
                    // opens FrgStoreSetting, and any other id opens FrgExGerenziliaoQita, both
                    // with the id as the "id" extra.
                    if (item.id.equals(F.UserId)) {
                        Helper.startActivity(getContext(), FrgStoreSetting.class, TitleAct.class,
                                "id", item.id);
                    } else {
                        Helper.startActivity(getContext(), FrgExGerenziliaoQita.class, TitleAct.class
                                , "id", item.id);
                    }
                } else {
                    Frame.HANDLES.sentAll("FrgEkAddChengyuan", 0, item.id);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    public void CGroupDelFriend(Son s) {
        // Passes two comma-separated names with code 0 and no payload.
        Frame.HANDLES.sentAll("FrgEkQunzuchengyuan,FrgEkQunZiliao", 0, null);
    }

    public void set(CFriend item, int trye, String groupId) {
        this.item = item;
        this.trye = trye;
        this.groupId = groupId;
        mMImageView.setObj(item.headImg);
        mMImageView.setCircle(true);
        mTextView_name.setText(item.nickName);
    }
}
