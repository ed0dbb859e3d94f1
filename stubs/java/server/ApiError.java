// Stand-in back-end server: an API call refused with an error code and message.
package server;

public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public ApiError(String msg) {
        this(1, msg);
    }
}
