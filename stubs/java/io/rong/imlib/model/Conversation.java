// Plain stand-in for the RongCloud IM conversation types.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE, GROUP;

        public String getName() {
            return name().toLowerCase();
        }
    }
}
