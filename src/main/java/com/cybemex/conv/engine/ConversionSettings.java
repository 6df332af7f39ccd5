/*
 * Keeps only the input; the other constructor arguments are dropped.
 */
package com.cybemex.conv.engine;

import com.cybemex.conv.util.QTInput;

import java.awt.Container;

public class ConversionSettings {
    public final QTInput input;

    public ConversionSettings(QTInput input, String title, String outputType, boolean b, Container parent) {
        this.input = input;
    }
}
