/*
 * Holds a reply's outcome code, message and payload in final fields; the message may differ from
 * the code's default text, and the code alone tells success from failure.
 */
package im.dart.boot.common.data;

import im.dart.boot.common.constant.DartCode;

/**
 * The JSON reply body of every endpoint: the code's name, its message and the data.
 */
public class Result<T> {
    private final DartCode code;
    private final String message;
    private final T data;

    public Result(DartCode code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * Wraps a payload as a success with SUCCESS's default message.
     */
    public static <T> Result<T> of(T data) {
        return new Result<>(DartCode.SUCCESS, DartCode.SUCCESS.getMessage(), data);
    }

    /**
     * Same as of(null): a success with no data.
     */
    public static <T> Result<T> SUCCESS() {
        return DartCode.SUCCESS.result();
    }

    public DartCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
