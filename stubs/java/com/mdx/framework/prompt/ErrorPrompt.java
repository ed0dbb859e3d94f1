// Small working replacement of the mdx framework's ErrorPrompt: the app's prompt for an API error.
package com.mdx.framework.prompt;

import com.mdx.framework.server.api.ErrorMsg;

public interface ErrorPrompt {
    void setMsg(ErrorMsg msg);

    void show();

    void dismiss();
}
