// Small working replacement of the mdx framework's API call: POSTs the call to
// {BaseConfig.getUri()}/api/{name} off the main thread and hands the reply, on the main thread, to
// the target's method of the given name: method(Son) or method(Reply, Son).
package com.mdx.framework.server.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.mdx.framework.Frame;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.prompt.ErrorPrompt;
import com.mdx.framework.utility.Helper;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiUpdate {
    /** The server's error code for a request whose session is unknown. */
    public static final int NOT_LOGGED_IN = 401;
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ErrorPrompt loginPrompt;

    private final String name;
    private final Class<? extends Message> reply;
    private Object[] args = new Object[0];
    private long page = 1;
    /** A list call whose caller sets no page size brings the whole list. */
    private long pageSize = Integer.MAX_VALUE;
    private boolean hasPage;

    public ApiUpdate(String name, Class<? extends Message> reply) {
        this.name = name;
        this.reply = reply;
    }

    /** The prompt shown when the server answers that the session is unknown. */
    public static void setLoginErrorPrompt(ErrorPrompt prompt) {
        loginPrompt = prompt;
    }

    /** A copy of this call with the given arguments, for a list to load page by page. */
    public ApiUpdate set(Object... args) {
        ApiUpdate copy = new ApiUpdate(name, reply);
        copy.args = args == null ? new Object[]{null} : args;
        copy.pageSize = pageSize;
        copy.hasPage = true;
        return copy;
    }

    public ApiUpdate setPage(long page) {
        this.page = page;
        return this;
    }

    public ApiUpdate setPageSize(long pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ApiUpdate setHasPage(boolean hasPage) {
        this.hasPage = hasPage;
        return this;
    }

    public long getPage() {
        return page;
    }

    public void load(final Context context, final Object target, final String method, Object... args) {
        final Object[] values = args == null ? new Object[]{null} : args;
        POOL.execute(new Runnable() {
            public void run() {
                final Son son = request(context, values, page);
                MAIN.post(new Runnable() {
                    public void run() {
                        deliver(context, target, method, son);
                    }
                });
            }
        });
    }

    /**
     * Loads one page of the list call that set() made, which getPage() then gives; the reply
     * arrives on the main thread.
     */
    public void loadPage(final Context context, final long page, final OnPage onPage) {
        this.page = page;
        POOL.execute(new Runnable() {
            public void run() {
                final Son son = request(context, args, page);
                MAIN.post(new Runnable() {
                    public void run() {
                        if (son.getError() != 0) {
                            showError(context, son);
                        }
                        onPage.onPage(son, page);
                    }
                });
            }
        });
    }

    public interface OnPage {
        void onPage(Son son, long page);
    }

    private Son request(Context context, Object[] values, long page) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < values.length; i++) {
                Object value = values[i];
                if (value == null) {
                    continue;
                }
                String text = value instanceof Message ? Base64.encodeToString(((Message) value).toByteArray(), Base64.NO_WRAP)
                        : value.toString();
                form.append("p").append(i).append('=').append(URLEncoder.encode(text, "UTF-8")).append('&');
            }
            if (hasPage) {
                form.append("page=").append(page).append("&size=").append(pageSize);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(BaseConfig.getUri() + "/api/" + name).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            Context app = context != null ? context : Frame.context;
            connection.setRequestProperty("verify", PreferenceManager.getDefaultSharedPreferences(app).getString("verify", ""));
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != 200) {
                return new Son(null, -1, "服务器错误");
            }
            int error = Integer.parseInt(connection.getHeaderField("X-Error"));
            if (error != 0) {
                String msg = connection.getHeaderField("X-Msg");
                return new Son(null, error, msg == null ? "" : URLDecoder.decode(msg, "UTF-8"));
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return new Son(new Wire().parseFrom(body.toByteArray(), reply), 0, "");
        } catch (Exception e) {
            return new Son(null, -1, "网络连接失败");
        }
    }

    /**
     * Toasts the server's message; an unknown session shows the registered login prompt and
     * finishes the screen that met it.
     */
    private static void showError(Context context, Son son) {
        if (son.getError() == NOT_LOGGED_IN && loginPrompt != null) {
            loginPrompt.setMsg(new ErrorMsg(son.getError(), son.getMsg()));
            loginPrompt.show();
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        } else if (context != null) {
            Helper.toast(son.getMsg(), context);
        }
    }

    /** Shows the error, or calls the target's method with the reply. */
    public static void deliver(Context context, Object target, String method, Son son) {
        if (son.getError() != 0) {
            showError(context, son);
            return;
        }
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(method)) {
                continue;
            }
            try {
                if (m.getParameterTypes().length == 1) {
                    m.invoke(target, son);
                } else if (m.getParameterTypes().length == 2) {
                    m.invoke(target, son.getBuild(), son);
                }
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            return;
        }
    }
}
