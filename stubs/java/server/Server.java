// Stand-in back-end server of the store app: com.sun.net.httpserver on 127.0.0.1, in-memory state,
// one public method per API name, grouped by area. POST /api/{name} takes the form p0..pN (a message
// as base64 of its bytes), page and size, and the session in the "verify" header; it answers 200
// with X-Error (0 = ok, else X-Msg) and the reply message's bytes.
package server;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Server {
    /** The error code of a call whose session is unknown. */
    public static final int NOT_LOGGED_IN = 401;

    public final Settings settings = new Settings();
    public final Logistics logistics = new Logistics();
    public final Accounts accounts = new Accounts(settings.cities, logistics);
    public final Files files = new Files();
    public final Staff staff = new Staff(settings);
    public final Goods goods = new Goods(settings);
    public final Cards cards = new Cards(staff, goods);
    public final Cases cases = new Cases(cards);
    public final Orders orders = new Orders(goods);
    public final Finance finance = new Finance(accounts, orders);
    public final Groups groups = new Groups(accounts);
    public final Notes notes = new Notes();
    private final Object[] areas = {accounts, settings, cards, logistics, files, staff, goods, cases, orders, finance, groups, notes};
    private static final AtomicLong ids = new AtomicLong(1);
    private HttpServer http;

    /** A new record id. */
    static String newId() {
        return String.valueOf(ids.getAndIncrement());
    }

    /** A number as the app shows it: "100" for 100.0, "8.5" for 8.5. */
    static String num(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    public static Server start(int port) throws IOException {
        Server server = new Server();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/api/", server::api);
        server.http.createContext("/singlePage", e -> server.html(e, server.settings.pages.get(query(e).get("code"))));
        server.http.createContext("/goodsPage", e -> server.html(e, server.goods.page(query(e).get("id"))));
        server.http.createContext("/download.do", e -> server.download(e, query(e).get("id")));
        server.http.createContext("/download/", e -> server.download(e, e.getRequestURI().getPath().substring("/download/".length())));
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("server on http://127.0.0.1:" + server.port());
    }

    private void api(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        Call call = new Call(form(read(exchange.getRequestBody())), exchange.getRequestHeaders().getFirst("verify"), accounts,
                "http://" + exchange.getRequestHeaders().getFirst("Host"));
        byte[] body = new byte[0];
        int error = 0;
        String msg = "";
        try {
            body = fresh(dispatch(name, call)).toByteArray();
        } catch (ApiError e) {
            error = e.code;
            msg = e.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            error = 500;
            msg = "服务器错误";
        }
        exchange.getResponseHeaders().set("X-Error", String.valueOf(error));
        exchange.getResponseHeaders().set("X-Msg", URLEncoder.encode(msg, "UTF-8"));
        send(exchange, 200, body);
    }

    private synchronized Message dispatch(String name, Call call) {
        for (Object area : areas) {
            for (Method method : area.getClass().getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == 1 && method.getParameterTypes()[0] == Call.class) {
                    try {
                        return (Message) method.invoke(area, call);
                    } catch (InvocationTargetException e) {
                        throw (RuntimeException) e.getCause();
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new ApiError(404, "未知接口 " + name);
    }

    /**
     * A deep copy of a reply. The state keeps messages that change in place, and Wire caches a
     * message's size once it is written, so each reply is written from new objects.
     */
    @SuppressWarnings("unchecked")
    static <M> M fresh(M value) {
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                copy.add(fresh(item));
            }
            return (M) copy;
        }
        if (!(value instanceof Message)) {
            return value;
        }
        try {
            Object copy = value.getClass().getConstructor().newInstance();
            for (Field field : value.getClass().getFields()) {
                if (field.isAnnotationPresent(ProtoField.class)) {
                    field.set(copy, fresh(field.get(value)));
                }
            }
            return (M) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A stored file's bytes; images are served at their stored size whatever "w" asks. */
    private void download(HttpExchange exchange, String id) throws IOException {
        byte[] bytes = id == null ? null : files.files.get(id);
        send(exchange, bytes == null ? 404 : 200, bytes == null ? new byte[0] : bytes);
    }

    private void html(HttpExchange exchange, String html) throws IOException {
        if (html == null) {
            send(exchange, 404, new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        send(exchange, 200, ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, String> query(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        return form(query == null ? "" : query);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
