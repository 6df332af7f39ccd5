/*
 * Chooses and opens the output file. By default this is the input's name, with its extension
 * replaced by the lowercased output type, in the input's folder: bank.ofx with QIF gives bank.qif.
 * Unless appendSuffix is set, a save dialog may change the file, and cancelling it logs a line and
 * leaves stream null. On success the file is recorded as the input's output; if opening fails,
 * stream stays null.
 */
package com.cybemex.conv.engine;

import com.cybemex.conv.util.QTInput;

import java.awt.Container;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.JFileChooser;

public class OutputTarget {
    public OutputStream stream;
    public File file;

    public OutputTarget(QTInput input, String outputType, Container parent, MessageLog log, boolean appendSuffix, boolean b) {
        String name = input.file.getName();
        // dot > 0 keeps a leading dot, so .ofx becomes .ofx.qif.
        int dot = name.lastIndexOf('.');
        file = new File(input.file.getAbsoluteFile().getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "." + outputType.toLowerCase());
        if (!appendSuffix) {
            JFileChooser chooser = new JFileChooser(file.getParentFile());
            chooser.setSelectedFile(file);
            if (chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION) {
                log.append("Conversion cancelled, nothing written\n");
                return;
            }
            file = chooser.getSelectedFile();
        }
        try {
            stream = new FileOutputStream(file);
            input.output = file;
        } catch (IOException e) {
            log.append("Cannot write " + file + ": " + e.getMessage() + "\n");
        }
    }
}
