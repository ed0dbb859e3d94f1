// Plain stand-in for the RongCloud IM client: no messaging service exists here.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    /** No message is kept here, so there is nothing to remove. */
    public boolean removeConversation(Conversation.ConversationType type, String targetId) {
        return true;
    }
}
