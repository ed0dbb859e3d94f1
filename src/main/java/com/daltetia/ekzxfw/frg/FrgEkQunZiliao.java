/*
 * Shows one group's profile, with the group id taken from the intent extra "id", and lets the user
 * join, quit or dissolve the group, rename it and change its logo. Each ApisFactory load call
 * names, as a string, the method below that receives its reply, so requests and handlers pair up
 * by name. CGroupInfo fills the whole screen and stores the reply in mCGroup, which onClick,
 * addRight and the later handlers all read. A logo change runs onClick, MUploadFile, CGroupAdd and
 * then CGroupInforefreash, in that order. A rename enters the same chain at CGroupAdd through
 * disposeMsg.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framewidget.frg.FrgPubBianJi;
import com.daltetia.ekzxfw.view.FixGridLayout;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.CGroup;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.olditem.Qunzuchengyuan;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import okio.ByteString;

public class FrgEkQunZiliao extends BaseFrg {
    public LinearLayout mLinearLayout_gonggao;
    public TextView mTextView_gonggao;
    public TextView clk_mTextView_sub;
    public MImageView mMImageView;
    public TextView mTextView_qun_name;
    public TextView mTextView_qun_code;
    public FixGridLayout mFixGridLayout;
    public TextView mTextView_qunhao;
    public TextView mTextView_zhensuo;
    /**
     * Group id from the launching intent; every group request here is sent with it.
     */
    public String id;
    public LinearLayout mLinearLayout_qunming;
    public TextView mTextView_qunming;
    public LinearLayout mLinearLayout_zhensuo;

    @Override
    protected void create(Bundle savedInstanceState) {
        id = getActivity().getIntent().getStringExtra("id");
        setContentView(R.layout.frg_ek_qun_ziliao);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 0:
                loaddata();
                break;
            case 1:
                mTextView_qun_name.setText(obj.toString());
                mTextView_qunming.setText(obj.toString());
                // CGroupAdd carries the name in its first slot and the group id last, while
                // MUploadFile uses the third slot for the logo instead. This line reads mCGroup,
                // so CGroupInfo must have run first.
                ApisFactory.getApiCGroupAdd().load(getContext(), this, "CGroupAdd", obj.toString(), null, null, null, mCGroup.id);
                break;
            default:
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mMImageView = (MImageView) findViewById(R.id.mMImageView);
        mTextView_qun_name = (TextView) findViewById(R.id.mTextView_qun_name);
        mTextView_qun_code = (TextView) findViewById(R.id.mTextView_qun_code);
        mFixGridLayout = (FixGridLayout) findViewById(R.id.mFixGridLayout);
        mTextView_qunhao = (TextView) findViewById(R.id.mTextView_qunhao);
        mLinearLayout_qunming = (LinearLayout) findViewById(R.id.mLinearLayout_qunming);
        mTextView_qunming = (TextView) findViewById(R.id.mTextView_qunming);
        mLinearLayout_gonggao = (LinearLayout) findViewById(R.id.mLinearLayout_gonggao);
        mTextView_gonggao = (TextView) findViewById(R.id.mTextView_gonggao);
        mLinearLayout_zhensuo = (LinearLayout) findViewById(R.id.mLinearLayout_zhensuo);
        mTextView_zhensuo = (TextView) findViewById(R.id.mTextView_zhensuo);
        clk_mTextView_sub = (TextView) findViewById(R.id.clk_mTextView_sub);
        clk_mTextView_sub.setOnClickListener(Helper.delayClickLitener(this));

        mLinearLayout_gonggao.setOnClickListener(Helper.delayClickLitener(this));
        mMImageView.setOnClickListener(Helper.delayClickLitener(this));
        mLinearLayout_qunming.setOnClickListener(Helper.delayClickLitener(this));

    }

    public void loaddata() {
        ApisFactory.getApiCGroupInfo().load(getContext(), this, "CGroupInfo", id);
    }

    /**
     * Null until the first CGroupInfo reply; CGroupInforefreash later replaces it without
     * redrawing the screen.
     */
    public CGroup mCGroup;

    public void CGroupInfo(Son son) {
        mCGroup = (CGroup) son.getBuild();
        // Role picks the action label and the header: 0 shows join with no header button, 1 shows
        // quit-and-dissolve, and any other value shows quit. Both 1 and other values get the add
        // button.
        if (mCGroup.role.intValue() == 0) {
            clk_mTextView_sub.setText("加入群组");
            mHeadlayout.setRightGone();
        } else if (mCGroup.role.intValue() == 1) {
            clk_mTextView_sub.setText("退出并解散群组");
            addRight();
        } else {
            clk_mTextView_sub.setText("退出群组");
            addRight();
        }
        mMImageView.setObj(mCGroup.logo);
        mMImageView.setCircle(true);
        mTextView_qun_name.setText(mCGroup.name);
        mTextView_qun_code.setText(mCGroup.id);
        mTextView_qunhao.setText(mCGroup.id);
        mTextView_qunming.setText(mCGroup.name);
        mTextView_gonggao.setText(mCGroup.info);
        // This line shows the name from the shared F.mMStoreInfo, not from the group reply.
        mTextView_zhensuo.setText(F.mMStoreInfo.name);
        mFixGridLayout.setDividerCol(1);
        // Clearing first keeps a repeated CGroupInfo, such as the reload after a join request,
        // from stacking a second set of cells.
        mFixGridLayout.removeAllViews();
        // show at most nine members
        for (int i = 0; i < mCGroup.member.size(); i++) {
            // With 12 members, indexes 0 to 8 pass and 9 to 11 are skipped, so 9 member cells are
            // added.
            if (i < 9) {
                View v = Qunzuchengyuan.getView(getContext(), null);
                Qunzuchengyuan qunzuchengyuan = (Qunzuchengyuan) v.getTag();
                qunzuchengyuan.set(mCGroup.member.get(i), mCGroup.userId);
                mFixGridLayout.addView(v);
            }
        }
        // One more cell is always appended after the members, and it is built from the group id
        // instead of a member. So 12 members end as 10 cells and an empty group as 1.
        View v = Qunzuchengyuan.getView(getContext(), null);
        Qunzuchengyuan qunzuchengyuan = (Qunzuchengyuan) v.getTag();
        qunzuchengyuan.set(mCGroup.id, mCGroup.userId);
        mFixGridLayout.addView(v);
    }

    /**
     * Puts an add label and icon on the header's right side. Tapping it opens FrgEkAddChengyuan
     * with the current group id as "groupId".
     */
    public void addRight() {
        mHeadlayout.setRText("添加");
        mHeadlayout.mTextView_right.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ekzx_ic_baitianjia_n, 0, 0, 0);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgEkAddChengyuan.class, TitleAct.class, "groupId", mCGroup.id);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Mirrors the role labels from CGroupInfo: 0 applies to join, 1 dissolves, anything else
        // quits. Taps before CGroupInfo has arrived do nothing.
        if (mCGroup == null) {
            return;
        }
        // The action button repeats the role check at tap time, so it follows the latest loaded
        // role.
        if (R.id.clk_mTextView_sub == v.getId()) {
            if (mCGroup.role.intValue() == 0) {
                ApisFactory.getApiCGroupJoinApply().load(getContext(), this, "CGroupJoinApply", id);
            } else if (mCGroup.role.intValue() == 1) {
                ApisFactory.getApiCGroupDel().load(getContext(), this, "CGroupDel", id);
            } else
                ApisFactory.getApiCChatGroupQuit().load(getContext(), this, "CChatGroupQuit", id);
        } else if (R.id.mLinearLayout_gonggao == v.getId()) {
            // The whole CGroup object is handed over as the "mCGroup" extra.
            Helper.startActivity(getContext(), FrgEkQunGonggao.class, TitleAct.class, "mCGroup", mCGroup);
        } else if (v.getId() == R.id.mMImageView) {
            Helper.getPhoto(getActivity(), new PopUpdataPhoto.OnReceiverPhoto() {
                @Override
                public void onReceiverPhoto(String path, int w, int h) {
                    // A null path sends nothing and leaves the current logo.
                    if (path != null) {
                        ByteString file = null;
                        // If reading the bitmap throws, the failure is shown and nothing is sent.
                        try {
                            file = ByteString.of(com.framewidget.F.bitmap2Byte(path));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Helper.toast("图片读取失败", getContext());
                            return;
                        }
                        // The local file is shown as the logo before the upload is sent, so the
                        // new image appears without waiting for the server.
                        String path1 = "file:" + path;
                        mMImageView.setObj(path1);
                        mMImageView.setCircle(true);
                        MFileList model = new MFileList();
                        MFile mModel;
                        mModel = new MFile();
                        model.file.clear();
                        // The upload is always named 1.png, whatever the picked file's format, and
                        // the list holds just this one file.
                        mModel.fileName = "1.png";
                        mModel.file = file;
                        model.file.add(mModel);
                        // FrgEkQunZiliao.this is needed because plain this here would be the photo
                        // listener, and the reply must reach MUploadFile on the fragment.
                        ApisFactory.getApiMUploadFile().load(getContext(), FrgEkQunZiliao.this, "MUploadFile", model);
                    }
                }
            }, 10, 10, 640, 640);
        } else if (v.getId() == R.id.mLinearLayout_qunming) {
            // Only the user whose id matches the group's userId can open the name editor; for
            // anyone else the tap does nothing. The editor gets the current name as "data" and 6
            // as "max".
            if (F.UserId.equals(mCGroup.userId))//群主
                Helper.startActivity(getContext(), FrgPubBianJi.class, TitleAct.class, "from", "FrgEkQunZiliao", "EDT", 1, "max", 6, "data", mTextView_qunming.getText().toString(), "hint", "群名");
        }
    }

    /**
     * The upload reply's msg is sent as the new logo in CGroupAdd's third slot, with the group id
     * last.
     */
    public void MUploadFile(Son son) {
        MRet mModel = (MRet) son.getBuild();
        ApisFactory.getApiCGroupAdd().load(getContext(), this, "CGroupAdd", null, null, mModel.msg, null, mCGroup.id);
    }

    /**
     * After a rename or logo change, the info is fetched again under the handler name
     * CGroupInforefreash. The reply then updates mCGroup and the shared group entry without
     * rebuilding the member grid.
     */
    public void CGroupAdd(Son son) {
        ApisFactory.getApiCGroupInfo().load(getContext(), this, "CGroupInforefreash", id);
    }

    public void CGroupInforefreash(Son son) {
        mCGroup = (CGroup) son.getBuild();
        // The group image URI joins the server base with the logo id; for logo "abc" it ends in
        // "/download.do?id=abc&w=80".
        F.reFreashGroup(new Group(mCGroup.id, mCGroup.name, Uri.parse(BaseConfig.getUri() + "/download.do?id=" + mCGroup.logo + "&w=80")));
    }

    /**
     * After dissolving, handlers named ConversationActivity and FrgEkWodequnzu get message 2, the
     * group's conversation is removed from the chat client, and the screen closes. CChatGroupQuit
     * does the same with its own toast.
     */
    public void CGroupDel(Son son) {
        Helper.toast("解散成功", getContext());
        Frame.HANDLES.sentAll("ConversationActivity,FrgEkWodequnzu", 2, null);
        RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.GROUP, mCGroup.id);
        finish();
    }

    public void CChatGroupQuit(Son son) {
        Helper.toast("退群成功", getContext());
        Frame.HANDLES.sentAll("ConversationActivity,FrgEkWodequnzu", 2, null);
        RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.GROUP, mCGroup.id);
        finish();
    }

    public void CGroupJoinApply(Son son) {
        // A join request only notifies FrgEkWodequnzu and keeps the screen open. It reloads so the
        // button reflects the role the server now reports.
        Frame.HANDLES.sentAll("FrgEkWodequnzu", 2, null);
        Helper.toast("申请成功", getContext());
        loaddata();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("资料");
    }
}
