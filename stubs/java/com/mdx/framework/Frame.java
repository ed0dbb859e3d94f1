// Small working replacement of the mdx framework's Frame (message routing between live screens),
// written from the app's calls; not the library's source.
package com.mdx.framework;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.mdx.framework.activity.MActivity;
import com.mdx.framework.activity.MFragment;

import java.util.ArrayList;
import java.util.List;

public class Frame {
    public static final Handles HANDLES = new Handles();
    /** The application context, set once at the app's start. */
    public static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** No update service stands behind this replacement: the installed version is the newest. */
    public static void UpdateSelf(Context ctx, boolean showLatest) {
        if (showLatest) {
            Toast.makeText(ctx, "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    /** Every live MFragment and MActivity under its name, until it is destroyed. */
    public static class Handles {
        private final List<Object> live = new ArrayList<>();
        private final List<String> names = new ArrayList<>();
        private final Handler main = new Handler(Looper.getMainLooper());

        public synchronized void add(Object screen, String name) {
            remove(screen);
            live.add(screen);
            names.add(name);
        }

        public synchronized void remove(Object screen) {
            int i = live.indexOf(screen);
            if (i >= 0) {
                live.remove(i);
                names.remove(i);
            }
        }

        private synchronized List<Object> find(String list) {
            List<Object> found = new ArrayList<>();
            for (String name : list.split(",")) {
                for (int i = 0; i < live.size(); i++) {
                    if (names.get(i).equals(name.trim()) && !found.contains(live.get(i))) {
                        found.add(live.get(i));
                    }
                }
            }
            return found;
        }

        public void sentAll(final String list, final int what, final Object obj) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                main.post(new Runnable() {
                    public void run() {
                        sentAll(list, what, obj);
                    }
                });
                return;
            }
            for (Object screen : find(list)) {
                if (screen instanceof MFragment) {
                    ((MFragment) screen).disposeMsg(what, obj);
                } else {
                    ((MActivity) screen).disposeMsg(what, obj);
                }
            }
        }

        public void close(String list) {
            for (Object screen : find(list)) {
                Activity activity = screen instanceof Fragment ? ((Fragment) screen).getActivity() : (Activity) screen;
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }
}
