// Plain stand-in for the RongCloud IM kit: no messaging service exists here. connect() accepts any
// non-empty token; the chats open the app's ConversationActivity through its conversation URI;
// user and group info are cached in memory.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static Context context;
    public final Map<String, UserInfo> users = new HashMap<>();
    public final Map<String, Group> groups = new HashMap<>();
    private final RongIMClient client = new RongIMClient();

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** The user id is the part of the token before its first ':'. */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        // The callback comes on a later main-thread turn with no server check, whereas RongCloud
        // validates the token with its server before answering.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (token == null || token.isEmpty()) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onSuccess(token.split(":")[0]);
                }
            }
        });
    }

    public RongIMClient getRongIMClient() {
        return client;
    }

    public void refreshUserInfoCache(UserInfo info) {
        users.put(info.getUserId(), info);
    }

    public void refreshGroupInfoCache(Group group) {
        groups.put(group.getId(), group);
    }

    public void startGroupChat(Context ctx, String groupId, String title) {
        startConversation(ctx, Conversation.ConversationType.GROUP, groupId, title);
    }

    public void startPrivateChat(Context ctx, String userId, String title) {
        startConversation(ctx, Conversation.ConversationType.PRIVATE, userId, title);
    }

    private void startConversation(Context ctx, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + ctx.getPackageName()).buildUpon().appendPath("conversation")
                .appendPath(type.getName()).appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        ctx.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(ctx.getPackageName()));
    }
}
