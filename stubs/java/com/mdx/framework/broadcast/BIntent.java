// Small working replacement of the mdx framework's in-app broadcast message.
package com.mdx.framework.broadcast;

public class BIntent {
    public final String action;
    public final int type;
    public final Object data;

    public BIntent(String action, String category, String extra, int type, Object data) {
        this.action = action;
        this.type = type;
        this.data = data;
    }
}
