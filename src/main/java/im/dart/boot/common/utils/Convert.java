/*
 * Parses a string to an int; Integer.parseInt throws NumberFormatException on non-numeric or null
 * input.
 */
package im.dart.boot.common.utils;

public final class Convert {

    private Convert() {
    }

    public static int toInt(String value) {
        return Integer.parseInt(value);
    }
}
