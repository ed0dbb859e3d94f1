/*
 * Searches groups in a paged list. The first load requests CGroupList with no keyword, and tapping
 * the search icon swaps in the same request with the typed text and pulls again. Rows are
 * formatted by DfEkWodeQunzu, which is set once in loaddata and kept for searches.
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
import com.daltetia.ekzxfw.dataformat.DfEkWodeQunzu;

public class FrgEkSousuoqunzu extends BaseFrg {
    public RelativeLayout mRelativeLayout_search;
    public EditText mEditText;
    public ImageView clk_mImageView_search;
    public MPageListView mMPageListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_ek_sousuoqunzu);
        initView();
        loaddata();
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
        // The two numeric arguments match the search request's, so a search differs from the first
        // load only by its keyword.
        mMPageListView.setApiUpdate(ApisFactory.getApiCGroupList().set(0d, 2d));
        mMPageListView.setDataFormat(new DfEkWodeQunzu());
        mMPageListView.pullLoad();
    }

    @Override
    public void onClick(View v) {
        if (R.id.clk_mImageView_search == v.getId()) {
            // An empty box still sends an empty keyword string rather than going back to the
            // no-keyword request.
            mMPageListView.setApiUpdate(ApisFactory.getApiCGroupList().set(0d, 2d, mEditText.getText().toString()));
            mMPageListView.pullLoad();
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("搜索群组");
    }
}
