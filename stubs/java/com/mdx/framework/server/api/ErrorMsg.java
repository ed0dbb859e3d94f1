// Small working replacement of the mdx framework's ErrorMsg: an API error's code and text.
package com.mdx.framework.server.api;

public class ErrorMsg {
    public final int code;
    public final String msg;

    public ErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
