/*
 * Builds string constants once, when the class loads, by passing coded literals through
 * LicenseSupport.decode (and one through TextCodec.decode), and provides two small helpers that
 * use the decoded padding. Fields assigned in the static block depend on earlier ones, so their
 * order there matters.
 */
package com.cybemex.util;

import com.cybemex.conv.LicenseSupport;
import com.cybemex.conv.TextCodec;

public final class Text {
    public static final String TEXT_GB = LicenseSupport
            .decode("gb");
    public static final String TEXT_YVPRAFRQ = LicenseSupport
            .decode("yvprafrq");
    public static final String TEXT_HAGVY = LicenseSupport
            .decode("hagvy");
    public static final String TEXT_HFRE;
    public static final String TEXT_INYVQ;
    public static final String TEXT_GEVNY;
    public static final String TEXT_RKCVERQ;
    public static final String TEXT_RKCERFF;
    public static final String TEXT_JVGU;
    public static final String TEXT_SUZ;
    public static final String PAD;
    public static final String SEPARATOR;
    public static final String TEXT_YVPRAFRQ_PREFIX;
    public static final String TEXT_ONQ_OHVYQ_QNGR;

    static {
        LicenseSupport.decode("hc");
        LicenseSupport.decode("pbcvrf");
        TEXT_HFRE				= LicenseSupport.decode("hfre");
        TEXT_INYVQ				= LicenseSupport.decode("inyvq");
        LicenseSupport.decode("sbe");
        TEXT_GEVNY				= LicenseSupport.decode("gevny");
        TEXT_RKCVERQ			= LicenseSupport.decode("rkcverq");
        TEXT_RKCERFF			= LicenseSupport.decode("rkcerff");
        TEXT_JVGU				= LicenseSupport.decode("jvgu");
        TEXT_SUZ				= TextCodec.decode("!suZ");
        PAD						= LicenseSupport.decode(" ");
        // SEPARATOR is the decoded comma followed by PAD, so it depends on PAD being assigned
        // first.
        SEPARATOR				= LicenseSupport.decode(",") + PAD;
        // Takes the first seven characters, so the decoded value must be at least seven long or
        // class loading throws.
        TEXT_YVPRAFRQ_PREFIX	= TEXT_YVPRAFRQ.substring(0,7);
        TEXT_ONQ_OHVYQ_QNGR		= LicenseSupport.decode("ONQ OHVYQ QNGR");
    }

    /**
     * Upper-cases only the first character, so "bank" becomes "Bank"; empty or null input throws.
     */
    public static String capitalize(String inputName) {
        return inputName.substring(0, 1).toUpperCase() + inputName.substring(1);
    }

    public static String padWithSpaces(String input) {
        // Surrounds the input with PAD on both sides.
        return PAD + input + PAD;
    }
}
