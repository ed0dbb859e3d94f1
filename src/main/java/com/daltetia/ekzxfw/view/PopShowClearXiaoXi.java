/*
 * A focusable popup sized to its content, built for one chat given by conversation type and target
 * id, and shown under the anchor. Its tv_ziliao row opens FrgEkQunZiliao in a TitleAct with the
 * target id passed as "id"; its tv_clear row removes the conversation through the RongIM client.
 */
package com.daltetia.ekzxfw.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.frg.FrgEkQunZiliao;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * The menu of a group chat: the group's profile, and clearing the messages of this chat.
 */
public class PopShowClearXiaoXi extends PopupWindow {
	private final View anchor;

	public PopShowClearXiaoXi(final Context context, View anchor, final Conversation.ConversationType type, final String targetId) {
		super(LayoutInflater.from(context).inflate(R.layout.pop_show_clear_xiaoxi, null), ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.anchor = anchor;
		setBackgroundDrawable(new ColorDrawable(0));
		getContentView().findViewById(R.id.tv_ziliao).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Helper.startActivity(context, FrgEkQunZiliao.class, TitleAct.class, "id", targetId);
				// Each row dismisses the popup after acting.
				dismiss();
			}
		});
		getContentView().findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No callback is passed, so the toast below appears right after the call whatever
				// its outcome.
				RongIM.getInstance().getRongIMClient().removeConversation(type, targetId);
				Helper.toast("聊天记录已清除", context);
				dismiss();
			}
		});
	}

	public void show() {
		showAsDropDown(anchor);
	}
}
