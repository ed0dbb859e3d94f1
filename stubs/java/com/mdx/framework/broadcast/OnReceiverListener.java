// Small working replacement of the mdx framework's in-app broadcast receiver.
package com.mdx.framework.broadcast;

import android.content.Context;

public interface OnReceiverListener {
    void onReceiver(Context context, BIntent intent);
}
