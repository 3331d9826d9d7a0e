/*
 * Static emptiness tests: only null and zero-length character sequences count as empty, so zero or
 * an empty collection does not.
 */
package im.dart.boot.common.utils;

public final class Checker {

    private Checker() {
    }

    /**
     * Null, or a string with no characters, is empty.
     */
    public static boolean isEmpty(Object value) {
        return value == null || (value instanceof CharSequence && ((CharSequence) value).length() == 0);
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    /**
     * Returns true at the first empty argument; no arguments give false.
     */
    public static boolean hasEmpty(Object... values) {
        for (Object value : values) {
            if (isEmpty(value)) {
                return true;
            }
        }
        return false;
    }
}
