// Small working replacement of the mdx framework's Son: one API reply.
package com.mdx.framework.server.api;

public class Son {
    private final Object build;
    private final int error;
    private final String msg;

    public Son(Object build, int error, String msg) {
        this.build = build;
        this.error = error;
        this.msg = msg;
    }

    public Object getBuild() {
        return build;
    }

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
