package com.cybemex.conv;

/** Placeholder: returns its argument unchanged and unhides none of the program's coded strings. */
public final class TextCodec {
    public static String decode(String text) {
        return text;
    }
}
