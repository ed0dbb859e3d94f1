// Stand-in back-end server: one API call's form arguments and session.
package server;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

public class Call {
    private final Map<String, String> form;
    private final String verify;
    private final Accounts accounts;
    /** This server's address as the app reached it, for links to its pages. */
    public final String site;

    Call(Map<String, String> form, String verify, Accounts accounts, String site) {
        this.form = form;
        this.verify = verify;
        this.accounts = accounts;
        this.site = site;
    }

    /** Argument i as sent, or null when the app passed null. */
    public String str(int i) {
        return form.get("p" + i);
    }

    public Double dbl(int i) {
        String s = str(i);
        return s == null ? null : Double.valueOf(s);
    }

    public <M extends Message> M msg(int i, Class<M> type) {
        String s = str(i);
        try {
            return s == null ? null : new Wire().parseFrom(Base64.getDecoder().decode(s), type);
        } catch (IOException e) {
            throw new ApiError("参数错误");
        }
    }

    public int page() {
        return form.containsKey("page") ? Integer.parseInt(form.get("page")) : 1;
    }

    public int size() {
        return form.containsKey("size") ? (int) Math.min(Long.parseLong(form.get("size")), Integer.MAX_VALUE) : Integer.MAX_VALUE;
    }

    /** The page of a list that this call asks for. */
    public <T> List<T> page(List<T> all) {
        long from = (long) (page() - 1) * size();
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size())));
    }

    /** The logged-in store's account; a call with an unknown session is refused. */
    public Accounts.Account account() {
        Accounts.Account account = accounts.session(verify);
        if (account == null) {
            throw new ApiError(Server.NOT_LOGGED_IN, "请重新登录");
        }
        return account;
    }
}
