/*
 * Lists the reply outcome codes, each holding a default message, and turns a code into a Result
 * that carries no data.
 */
package im.dart.boot.common.constant;

import im.dart.boot.common.data.Result;

public enum DartCode {
    SUCCESS("Success"),
    SERVER_ERROR("Server error"),
    RECEIVED_DATA_EMPTY("Received data is empty"),
    RECEIVED_FIELD_INVALID("Received field is invalid");

    private final String message;

    DartCode(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public <T> Result<T> result() {
        return result(message);
    }

    /**
     * Keeps this code but replaces its default text; the data is always null.
     */
    public <T> Result<T> result(String message) {
        return new Result<>(this, message, null);
    }
}
