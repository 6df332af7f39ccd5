package com.cybemex.util;

/** Amounts written with a thousands (K) or millions (M) suffix, such as 2.5K. */
public final class AmountSuffix {
    public static final String PATTERN = "\\d*\\.?\\d+\\s*[KkMm]";

    public static double multiplier(char suffix) {
        return Character.toUpperCase(suffix) == 'K' ? 1000 : 1000000;
    }
}
