/*
 * Robolectric tests of group chat management: creating and dissolving a group, adding and removing
 * members, editing the name and notice, and joining or leaving another store's group. Groups and
 * users are seeded straight into the server's lists, and the group helper always uses the id g1,
 * so each test holds one such group. Opening a group from a list starts a conversation intent;
 * openChatProfile builds that activity, keeps its controller in chat, and reaches the group
 * profile through the chat menu. closeChat then takes that controller down after each test.
 */
package com.daltetia.ekzxfw;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.daltetia.common.proto.CFriend;
import com.daltetia.common.proto.CGroup;
import com.daltetia.ekzxfw.act.ConversationActivity;
import com.daltetia.ekzxfw.frg.FrgEkAddChengyuan;
import com.daltetia.ekzxfw.frg.FrgEkQunGonggao;
import com.daltetia.ekzxfw.frg.FrgEkQunZiliao;
import com.daltetia.ekzxfw.frg.FrgEkQunzuchengyuan;
import com.daltetia.ekzxfw.frg.FrgEkSousuoqunzu;
import com.daltetia.ekzxfw.frg.FrgEkWodequnzu;
import com.daltetia.ekzxfw.frg.FrgExGerenziliaoQita;
import com.daltetia.ekzxfw.frg.Frgzhuangjianqunzu;
import com.framewidget.frg.FrgPubBianJi;
import com.mdx.framework.activity.TitleAct;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.Groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupTest extends AppTest {
    /**
     * Set only when a test opens a chat and null otherwise, which closeChat checks.
     */
    private ActivityController<ConversationActivity> chat;

    @After
    public void closeChat() {
        if (chat != null) {
            // Takes the activity built for the test through pause, stop and destroy.
            chat.pause().stop().destroy();
        }
    }

    private void edit(String text) {
        // Fills the shared text editor that the name and notice fields open, then saves it.
        FrgPubBianJi editor = follow(FrgPubBianJi.class);
        editor.text.setText(text);
        editor.save.performClick();
    }

    /** The row of a list that shows the text. */
    private View row(ListView list, String text) {
        // Returns the first visible child whose texts contain the text, and fails with that text
        // when there is none.
        waitForText(list, text);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }

    /** Opens the chat the app started, then its menu's group profile. */
    private FrgEkQunZiliao openChatProfile(String title) {
        Intent started = nextStarted();
        // The app opens chats through a rong: URI, and the test builds the conversation activity
        // from that intent itself.
        assertEquals("rong", started.getData().getScheme());
        chat = Robolectric.buildActivity(ConversationActivity.class, started).setup();
        ConversationActivity activity = chat.get();
        View menu = activity.findViewById(R.id.btn_right);
        // The menu button is awaited before use, and the chat header must show the group name.
        waitFor(() -> menu.getVisibility() == View.VISIBLE);
        assertTrue(texts(activity.findViewById(R.id.mHeadlayout)).contains(title));
        menu.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The first menu use clears the history; a second use opens the profile.
        popup.getContentView().findViewById(R.id.tv_clear).performClick();
        assertToast("聊天记录已清除");
        menu.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ziliao).performClick();
        FrgEkQunZiliao profile = follow(FrgEkQunZiliao.class);
        waitForText(profile.mTextView_qunming, title);
        return profile;
    }

    private Groups.Group group(String owner, String name) {
        Groups.Group g = new Groups.Group();
        // The id is fixed at g1, and the owner starts as the first and only member.
        g.group = new CGroup("g1", name, "", "欢迎", owner, 0, new ArrayList<CFriend>());
        g.members.add(owner);
        server.groups.groups.add(g);
        return g;
    }

    @Test
    public void createAGroupFindItInMyGroupsOpenItsChatAndDissolveIt() throws Exception {
        register("13500000021", "pw");
        FrgEkWodequnzu mine = open(FrgEkWodequnzu.class, TitleAct.class);
        waitForToast("暂无群组");
        mine.mHeadlayout.getmTextView_right().performClick();
        Frgzhuangjianqunzu create = follow(Frgzhuangjianqunzu.class);
        // Creation is refused first without a name, then without a notice.
        create.mHeadlayout.getmTextView_right().performClick();
        assertToast("请输入群名");
        create.mTextView_name.performClick();
        edit("宠物群");
        create.mHeadlayout.getmTextView_right().performClick();
        assertToast("请输入公告");
        create.mTextView_gg.performClick();
        edit("周末活动");
        create.mMImageView_touxiang.performClick();
        pickPhoto(create.getActivity());
        create.mHeadlayout.getmTextView_right().performClick();
        waitForToast("创建成功");
        assertTrue(create.getActivity().isFinishing());
        Groups.Group made = server.groups.groups.get(0);
        assertEquals("周末活动", made.group.info);
        assertFalse(made.group.logo.isEmpty());

        row(mine.mMPageListView, "宠物群").performClick();
        FrgEkQunZiliao profile = openChatProfile("宠物群");
        // The owner's profile offers leave-and-dissolve; confirming removes the group, finishes
        // the chat and drops the group from my groups.
        assertEquals("退出并解散群组", profile.clk_mTextView_sub.getText().toString());
        assertEquals("周末活动", profile.mTextView_gonggao.getText().toString());
        tapAgain(profile.clk_mTextView_sub);
        waitFor(() -> ShadowToast.showedToast("解散成功"));
        assertTrue(server.groups.groups.isEmpty());
        assertTrue(chat.get().isFinishing());
        waitFor(() -> !texts(mine.mMPageListView).contains("宠物群"));
    }

    @Test
    public void theOwnerAddsAMemberViewsAndRemovesHimAndEditsNameAndNotice() {
        register("13500000022", "pw");
        server.groups.addUser(new CFriend("c1", "", "小明", "", "30", "170", "60", 1));
        Groups.Group g = group(F.UserId, "宠物群");
        FrgEkQunZiliao profile = open(FrgEkQunZiliao.class, TitleAct.class, "id", "g1");
        // Two cells before the add; the new member makes three, and the third holds 更多, which
        // opens the full member list.
        waitFor(() -> profile.mFixGridLayout.getChildCount() == 2);

        profile.mHeadlayout.getmTextView_right().performClick();
        FrgEkAddChengyuan add = follow(FrgEkAddChengyuan.class);
        add.mEditText.setText("小明");
        add.clk_mImageView_search.performClick();
        row(add.mMPageListView, "小明").findViewById(R.id.mLinearLayout_content).performClick();
        waitForToast("添加成功");
        // The new member is appended after the owner.
        assertEquals("c1", g.members.get(1));
        waitFor(() -> profile.mFixGridLayout.getChildCount() == 3);

        ViewGroup more = (ViewGroup) profile.mFixGridLayout.getChildAt(2);
        assertTrue(texts(more).contains("更多"));
        more.findViewById(R.id.mLinearLayout).performClick();
        FrgEkQunzuchengyuan members = follow(FrgEkQunzuchengyuan.class);
        View member = row(members.mMPageListView, "小明");
        member.findViewById(R.id.mLinearLayout_content).performClick();
        FrgExGerenziliaoQita person = follow(FrgExGerenziliaoQita.class);
        // 小明 was seeded with 1 in the last constructor argument, which shows as 男.
        waitForText(person.mTextView_sex, "男");
        // Deleting from the member list updates the server and takes the profile grid back to two
        // cells.
        member.findViewById(R.id.mButton_delete).performClick();
        waitFor(() -> g.members.size() == 1 && profile.mFixGridLayout.getChildCount() == 2);
        waitFor(() -> !texts(members.mMPageListView).contains("小明"));

        tapAgain(profile.mLinearLayout_qunming);
        edit("猫咪群");
        waitFor(() -> "猫咪群".equals(g.group.name));
        tapAgain(profile.mLinearLayout_gonggao);
        FrgEkQunGonggao notice = follow(FrgEkQunGonggao.class);
        // A notice of one space is refused like an empty one.
        notice.mTextView_content.setText(" ");
        notice.mHeadlayout.getmTextView_right().performClick();
        assertToast("请输入公告");
        notice.mTextView_content.setText("新公告");
        notice.mHeadlayout.getmTextView_right().performClick();
        waitForText(profile.mTextView_gonggao, "新公告");
        assertEquals("新公告", g.group.info);
    }

    @Test
    public void aStoreFindsAnotherStoresGroupJoinsItThenQuits() {
        register("13500000023", "pw");
        // The group belongs to another user, u1, so this store finds it only by searching, and the
        // partial name 狗狗 matches it.
        server.groups.addUser(new CFriend("u1", "", "老王", "", "", "", "", 2));
        Groups.Group g = group("u1", "狗狗群");
        FrgEkWodequnzu mine = open(FrgEkWodequnzu.class, TitleAct.class);
        waitForToast("暂无群组");
        tap(mine, R.id.clkrel_search);
        FrgEkSousuoqunzu search = follow(FrgEkSousuoqunzu.class);
        search.mEditText.setText("狗狗");
        search.clk_mImageView_search.performClick();
        row(search.mMPageListView, "狗狗群").performClick();
        FrgEkQunZiliao profile = openChatProfile("狗狗群");
        // A non-member's profile offers 加入群组.
        assertEquals("加入群组", profile.clk_mTextView_sub.getText().toString());
        // Earlier toasts, such as the one for clearing the chat, are dropped so that the next
        // check sees only what follows the tap.
        ShadowToast.reset();
        tapAgain(profile.clk_mTextView_sub);
        waitForToast("申请成功");
        assertTrue(g.members.contains(F.UserId));
        waitForText(mine.mMPageListView, "狗狗群");

        // The profile is reloaded by hand so that the button reflects the new membership.
        profile.loaddata();
        waitForText(profile.clk_mTextView_sub, "退出群组");
        tapAgain(profile.clk_mTextView_sub);
        waitFor(() -> ShadowToast.showedToast("退群成功"));
        // Quitting removes the store from the members and finishes both the chat and the profile's
        // host.
        assertFalse(g.members.contains(F.UserId));
        assertTrue(chat.get().isFinishing());
        Activity host = profile.getActivity();
        assertTrue(host.isFinishing());
    }
}
