/*
 * Writes the document, closes the writer so the buffered QIF reaches the file, then logs the
 * transaction count and the output file recorded on the input.
 */
package com.cybemex.conv.engine;

import com.cybemex.conv.QifWriter;

import java.awt.Container;

public class Conversion {
    public Conversion(Container parent, OfxDocument document, QifWriter writer, MessageLog log, ConversionSettings settings) {
        int count = writer.write(document);
        writer.close();
        log.append(count + " transactions written to " + settings.input.output + "\n");
    }
}
