/*
 * Searches for users to add to the group whose id comes from intent extra "groupId". The list
 * starts with only a row format and no query. The search icon attaches a search call built from
 * the group id and the keyword, then loads it. A tag 0 message triggers the add call, whose
 * callback notifies FrgEkQunZiliao and closes the page.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.framewidget.F;
import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.dataformat.DfEkAddQunchengyuan;

public class FrgEkAddChengyuan extends BaseFrg {


	public MPageListView mMPageListView;

    public String groupId;
    public RelativeLayout mRelativeLayout_search;
    public EditText mEditText;
    public ImageView clk_mImageView_search;
    public String keyword;


    @Override
    protected void create(Bundle savedInstanceState) {
        groupId = getActivity().getIntent().getStringExtra("groupId");
        setContentView(R.layout.frg_ek_add_chengyuan);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int tag, Object msg) {
        switch (tag){
            case 0:
                // The message text is sent as the second argument, after groupId, and
                // CGroupAddFriend is named as the callback.
                ApisFactory.getApiCGroupAddFriend().load(getContext(), this, "CGroupAddFriend", groupId,msg.toString());
                break;
        }

    }

    public void CGroupAddFriend(Son son){
        Helper.toast("添加成功",getContext());
        Frame.HANDLES.sentAll("FrgEkQunZiliao",0, null);
        finish();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mRelativeLayout_search = (RelativeLayout)findViewById(R.id.mRelativeLayout_search);
        mEditText = (EditText)findViewById(R.id.mEditText);
        clk_mImageView_search = (ImageView)findViewById(R.id.clk_mImageView_search);
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        clk_mImageView_search.setOnClickListener(Helper.delayClickLitener(this));
    }

	public void loaddata() {
        // Only the row format is set here; the list gets its API only once a search runs.
        mMPageListView.setDataFormat(new DfEkAddQunchengyuan("",1));
	}


    @Override
    public void onClick(View v) {
        // The click is matched by view id. An empty trimmed keyword stops with a toast and sends
        // no request.
        if (R.id.clk_mImageView_search==v.getId()){
            keyword = mEditText.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)){
                Helper.toast("请输入关键字",getContext());
            }else {
                F.closeSoftKey(getActivity());
                // Each search replaces the list's API with one bound to the current keyword, and
                // then pullLoad fetches it.
                mMPageListView.setApiUpdate(ApisFactory.getApiCSearchUserToGroup().set(groupId,keyword));
                mMPageListView.pullLoad();
            }

        }
    }

    @Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("添加成员");
	}

}
