package com.cybemex.conv;

import com.cybemex.conv.util.QTInput;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the tags of an OFX file, 1.x SGML (leaf tags left unclosed) and 2.x XML alike.
 * Text is read as ISO-8859-1, so that the bytes of any charset pass through unchanged.
 */
public class OFXReader {
    private static final Pattern TAG = Pattern.compile("<(/?[A-Za-z0-9.]+)>([^<]*)");
    private final Matcher tags;

    public OFXReader(QTInput input, String title, boolean b) {
        String text = "";
        try {
            text = new String(input.is.readAllBytes(), StandardCharsets.ISO_8859_1);
            input.is.close();
        } catch (IOException ignored) {
            // nothing read: no statement is found
        }
        tags = TAG.matcher(text);
    }

    /** The next tag as {name, text}: a closing tag's name starts with '/'; null at the end. */
    public String[] readTag() {
        if (!tags.find()) {
            return null;
        }
        String text = tags.group(2).trim().replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
        return new String[] { tags.group(1).toUpperCase(), text };
    }
}
