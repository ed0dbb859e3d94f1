/*
 * Shows a paged order list inside a row view, filtered by a numeric state. getView stores that
 * state in a static field and builds the holder. The holder's initView binds the list to
 * DfFxdsDingdanPub, sets the order list API and starts a first pullLoad. reFresh and the static
 * mCallBackOnly both reload the list.
 */
package com.daltetia.ekzxfw.olditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.dataformat.DfFxdsDingdanPub;
import com.daltetia.ekzxfw.instance.CallBackOnly;

public class DingdanPublic extends BaseItem {
	public MPageListView mMPageListView;
	public LinearLayout mLinearLayout;
	public static CallBackOnly mCallBackOnly;
	public static int state;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent, int _state) {
		// This is set before construction because initView reads it for the request, so a holder
		// built through the constructor alone takes the value left by the last getView call.
		state = _state;
		View contentview = LayoutInflater.from(context).inflate(
				R.layout.item_dingdan_public, null);
		contentview.setTag(new DingdanPublic(contentview));
		return contentview;
	}

	public DingdanPublic(View contentview) {
		this.contentview = contentview;
		this.context = contentview.getContext();
		initView();
	}

	public void reFresh() {
		mMPageListView.reload();
	}

	private void initView() {
		contentview.setTag(this);
		mMPageListView = (MPageListView) contentview
				.findViewById(R.id.mMPageListView);
		mLinearLayout =(LinearLayout) contentview.findViewById(R.id.mLinearLayout);
		// The field is static, so each new holder replaces it, and the callback then reloads only
		// the most recently built list.
		mCallBackOnly = new CallBackOnly() {

			@Override
			public void goReturnDo(Object obj) {
				mMPageListView.reload();
			}
		};
		mMPageListView.setDataFormat(new DfFxdsDingdanPub(mLinearLayout));
		mMPageListView.setApiUpdate(ApisFactory.getApiMStoreOrderList().set(
				Double.valueOf(state)));
		mMPageListView.pullLoad();

	}

	public void set(int item) {

	}
}
