/*
 * Shows another user's profile, read-only, for the user id in the intent extra "id". loaddata
 * requests CChatUserInfo. Its reply is a search result whose first friend entry is passed to
 * updataUserInfo, which fills the avatar, name, age, sex, height, weight and signature.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.CFriend;
import com.daltetia.common.proto.CFriendSearch;
import com.daltetia.ekzxfw.R;

public class FrgExGerenziliaoQita extends BaseFrg {
    public MImageView mMImageView_touxiang;

    public TextView mTextView_nianling;
    public TextView mTextView_shengao;
    public TextView mTextView_tizhong;
    public TextView mTextView_name;
    public String id;
    public TextView mTextView_jieshao;
    /**
     * Height and weight are also kept as text, empty until the profile arrives.
     */
    public String height = "", weight = "";
    public TextView mTextView_sex;

    @Override
    protected void create(Bundle savedInstanceState) {
        id = getActivity().getIntent().getStringExtra("id");
        setContentView(R.layout.frg_ex_gerenziliao);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mMImageView_touxiang = (MImageView) findViewById(R.id.mMImageView_touxiang);

        mTextView_name = (TextView) findViewById(R.id.mTextView_name);
        mTextView_nianling = (TextView) findViewById(R.id.mTextView_nianling);
        mTextView_shengao = (TextView) findViewById(R.id.mTextView_shengao);
        mTextView_tizhong = (TextView) findViewById(R.id.mTextView_tizhong);
        mTextView_jieshao = (TextView) findViewById(R.id.mTextView_jieshao);
        mTextView_sex = (TextView) findViewById(R.id.mTextView_sex);

    }

    public void loaddata() {
        ApisFactory.getApiCChatUserInfo().load(getContext(), this, "CChatUserInfo", id);
    }

    public void CChatUserInfo(Son son) {
        CFriendSearch cFriendSearch = (CFriendSearch) son.getBuild();
        // Only the first entry is used; an empty friend list makes get(0) throw.
        updataUserInfo(cFriendSearch.friend.get(0));
    }

    public void updataUserInfo(CFriend mMUser) {
        mMImageView_touxiang.setObj(mMUser.headImg);
        mMImageView_touxiang.setCircle(true);
        mTextView_name.setText(mMUser.nickName);
        // Adding the number to "" turns it into text, because passing an int to setText would be
        // read as a string resource id.
        mTextView_nianling.setText("" + mMUser.age);
        // Sex 1 shows 男 with the boy icon to the right of the name, and 2 shows 女 with the girl
        // icon. Any other value leaves both views as they were.
        if (mMUser.sex.intValue() == 1) {
            mTextView_sex.setText("男");
            mTextView_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ekzx_ic_boy_n, 0);
        } else if (mMUser.sex.intValue() == 2) {
            mTextView_sex.setText("女");
            mTextView_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ekzx_ic_girl_n, 0);
        }
        height = "" + mMUser.height;
        weight = "" + mMUser.weight;
        // Units are appended to the raw numbers, so a height of 175 reads "175cm".
        mTextView_shengao.setText(mMUser.height + "cm");
        mTextView_tizhong.setText(mMUser.weight + "kg");
        mTextView_jieshao.setText(mMUser.sign);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("个人资料");
    }
}
