/*
 * Edits a group's notice text, prefilled from the CGroup passed as intent extra "mCGroup". The
 * action bar's 保存 sends the trimmed text with the group id. Its callback notifies FrgEkQunZiliao
 * with tag 0 and closes the page.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.CGroup;
import com.daltetia.ekzxfw.R;

public class FrgEkQunGonggao extends BaseFrg {


	public EditText mTextView_content;

    public CGroup mCGroup;

    @Override
    protected void create(Bundle savedInstanceState) {
        mCGroup = (CGroup) getActivity().getIntent().getSerializableExtra("mCGroup");
        setContentView(R.layout.frg_ek_qun_gonggao);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mTextView_content = (EditText)findViewById(R.id.mTextView_content);
        // create reads the extra before this runs, and the prefill dereferences it.
        mTextView_content.setText(mCGroup.info);

    }

	public void loaddata() {

	}


	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("群公告");
		mHeadlayout.setRText("保存");
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text gets a toast and sends no request.
                if (mTextView_content.getText().toString().trim().equals("")){
                    Helper.toast("请输入公告",getContext());
                }else{
                    // Only the notice text and mCGroup.id are filled and the other arguments are
                    // null; CGroupAdd is the callback.
                    ApisFactory.getApiCGroupAdd().load(getContext(), FrgEkQunGonggao.this,"CGroupAdd", null,mTextView_content.getText().toString().trim(),
                            null, null, mCGroup.id);
                }

            }
        });
	}

    public void CGroupAdd(Son son){
        Frame.HANDLES.sentAll("FrgEkQunZiliao",0, null);
        finish();
    }


}
