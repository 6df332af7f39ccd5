/*
 * Parses text as a double; text that is not a number throws, as Double.parseDouble does.
 */
package com.cybemex.util;

public final class NumberParser {
    public static double parse(String text) {
        return Double.parseDouble(text);
    }
}
