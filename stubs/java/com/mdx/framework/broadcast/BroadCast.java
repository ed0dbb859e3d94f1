// Small working replacement of the mdx framework's in-app broadcasts: every receiver added for an
// action hears each message posted to it.
package com.mdx.framework.broadcast;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BroadCast {
    private static final List<Object[]> receivers = new ArrayList<>();

    public static synchronized void addReceiver(Context context, String action, String category, String extra, OnReceiverListener listener) {
        receivers.add(new Object[]{action, context, listener});
    }

    public static void PostBroad(BIntent intent) {
        List<Object[]> matching = new ArrayList<>();
        synchronized (BroadCast.class) {
            for (Object[] receiver : receivers) {
                if (receiver[0].equals(intent.action)) {
                    matching.add(receiver);
                }
            }
        }
        for (Object[] receiver : matching) {
            ((OnReceiverListener) receiver[2]).onReceiver((Context) receiver[1], intent);
        }
    }
}
