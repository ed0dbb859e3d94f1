/*
 * Loads every comment for the goods item whose id comes in the "mid" extra. The comments are shown
 * in one list, with no paging.
 */
package com.daltetia.ekzxfw.frg;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.daltetia.common.proto.MGoodsCommentList;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.ada.AdaComment;
import com.daltetia.fx.proto.ApisFactory;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;

/**
 * All comments on one goods item (extra "mid").
 */
public class FrgComment extends BaseFrg {
	public ListView lv_comment;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_comment);
		lv_comment = (ListView) findViewById(R.id.lv_comment);
		// The "mid" extra is passed as the request's parameter, and "Comment" names the method
		// below that receives the result.
		ApisFactory.getApiMCommentList().load(getContext(), this, "Comment", getActivity().getIntent().getStringExtra("mid"));
	}

	public void Comment(MGoodsCommentList data, Son son) {
		// Each load sets a new adapter, which replaces all rows already shown.
		lv_comment.setAdapter(new AdaComment(getContext(), data.list));
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("全部评价");
	}
}
