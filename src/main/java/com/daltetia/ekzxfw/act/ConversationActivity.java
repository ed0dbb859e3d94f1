/*
 * Chat screen that reads the target id, title and conversation type from the launching intent's
 * data URI and sets up the header bar. It then asks the server for either group info or member
 * info about the target, and also for the current user's own member info. Answers come back to the
 * CGroupInfo and CChatMemberInfo methods, whose names match the strings passed to load. disposeMsg
 * handles messages sent from elsewhere, such as a rename or leaving a group.
 */
package com.daltetia.ekzxfw.act;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.Son;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.CFriend;
import com.daltetia.common.proto.CGroup;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;
import com.daltetia.ekzxfw.view.Headlayout;
import com.daltetia.ekzxfw.view.PopShowClearXiaoXi;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.Locale;

/**
 * 会话界面。
 *
 */
public class ConversationActivity extends BaseAct {
	private Headlayout mHeadlayout;
	private String uId;
	private Conversation.ConversationType mConversationType;


	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.conversation);
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		// Reads getData() without a null check, so this activity must be started with a URI that
		// carries the query parameters.
		uId = getIntent().getData().getQueryParameter("targetId");

		mHeadlayout.setLeftBackground(R.drawable.bt_back_n);
		mHeadlayout.setGoBack(this);

		String title = getIntent().getData().getQueryParameter("title");
		// The last path segment is upper-cased to match an enum constant name, so "group" becomes
		// GROUP, by the root locale's rules whatever the device's language. An unknown name makes
		// valueOf throw.
		String str = getIntent().getData().getLastPathSegment().toUpperCase(Locale.ROOT);
		mConversationType = Conversation.ConversationType.valueOf(str);
		mHeadlayout.setTitle(title);
		// A group chat loads group details, and those add the header's menu button. Any other type
		// loads the target's member details instead.
		if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
			ApisFactory.getApiCGroupInfo().load(this, ConversationActivity.this, "CGroupInfo", uId);
		} else {
			ApisFactory.getApiCChatMemberInfo().load(this, ConversationActivity.this, "CChatMemberInfo", uId);
		}
		// A second request fetches the signed-in user's own member info through the same callback
		// name, so CChatMemberInfo runs for both the target and the user.
		ApisFactory.getApiCChatMemberInfo().load(getContext(), this, "CChatMemberInfo", F.UserId);
	}

	/**
	 * Passes each fetched member record to F.reFreashQiTa, whether it belongs to the chat target
	 * or to the current user.
	 */
	public void CChatMemberInfo(Son son){
		final CFriend mCFriend = (CFriend) son.getBuild();
		F.reFreashQiTa(mCFriend);
	}

	/**
	 * Sets up the header's right button to open a popup for this conversation. It also refreshes
	 * the chat library's group cache, building the avatar URL from the base URI plus
	 * "/download.do?id=" + logo + "&w=80". A logo id of abc gives base +
	 * "/download.do?id=abc&w=80".
	 */
	public void CGroupInfo(Son son){
		final CGroup mCGroup = (CGroup) son.getBuild();
		mHeadlayout.setRightBacgroud(R.drawable.ekzx_ic_baiqunmore_n);
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PopShowClearXiaoXi mPopShowClearXiaoXi = new PopShowClearXiaoXi(getContext(), mHeadlayout.btn_right,mConversationType,uId);
				mPopShowClearXiaoXi.show();
			}
		});
		RongIM.getInstance().refreshGroupInfoCache(new Group(mCGroup.id, mCGroup.name, Uri.parse(BaseConfig.getUri() + "/download.do?id=" + mCGroup.logo+"&w=80")));
	}

	/**
	 * Codes not listed here are ignored. Code 1001 always replaces the title, while code 3 does so
	 * only in a private chat.
	 */
	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
			case 1001:
				mHeadlayout.setTitle(obj.toString());
				break;
			case 0://解散群组
				// Removes the group conversation from the local list before closing, so a
				// dissolved group no longer shows among the chats.
				RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.GROUP,uId);
				finish();
				break;
			case 2://退出群组
				finish();
				break;
			case 3://修改群组或好友昵称
				if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
				mHeadlayout.setTitle(obj.toString());
				}
				break;
		}
	}
}
