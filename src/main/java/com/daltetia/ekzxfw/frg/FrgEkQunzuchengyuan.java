/*
 * Lists the members of the group whose id arrives as the intent extra "mid", with a keyword search
 * over the same list. loaddata sets the list's request and row format, then pulls the first load.
 * A search swaps only the request and pulls again, so it keeps the row format.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.dataformat.DfEkAddQunchengyuan;

public class FrgEkQunzuchengyuan extends BaseFrg {
    public RelativeLayout mRelativeLayout_search;
    public EditText mEditText;
    public ImageView clk_mImageView_search;
    public MPageListView mMPageListView;
    public String uid;
    /**
     * Group id used both for the member request and by the row format.
     */
    public String mid;

    @Override
    protected void create(Bundle savedInstanceState) {
        mid = getActivity().getIntent().getStringExtra("mid");
        uid = getActivity().getIntent().getStringExtra("uid");
        setContentView(R.layout.frg_ek_qunzuchengyuan);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 0:
                mMPageListView.pullLoad();
                break;
            default:
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mRelativeLayout_search = (RelativeLayout) findViewById(R.id.mRelativeLayout_search);
        mEditText = (EditText) findViewById(R.id.mEditText);
        clk_mImageView_search = (ImageView) findViewById(R.id.clk_mImageView_search);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);

        clk_mImageView_search.setOnClickListener(Helper.delayClickLitener(this));

    }

    public void loaddata() {
        // A page size of Integer.MAX_VALUE asks for all members in a single page.
        mMPageListView.setApiUpdate(ApisFactory.getApiCChatGroupUserList().set(mid).setPageSize(Integer.MAX_VALUE));
        mMPageListView.setDataFormat(new DfEkAddQunchengyuan(mid, 0));
        mMPageListView.pullLoad();
    }

    @Override
    public void onClick(View v) {
        if (R.id.clk_mImageView_search == v.getId()) {
            // The search request does not set the Integer.MAX_VALUE page size used by loaddata. An
            // empty box still sends an empty keyword.
            mMPageListView.setApiUpdate(ApisFactory.getApiCChatGroupUserList().set(mid, mEditText.getText().toString()));
            mMPageListView.pullLoad();
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("群组成员");
    }

}
