package com.cybemex.conv.util;

import com.cybemex.conv.engine.MessageLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class QTInput {
    public final File file;
    public InputStream is;
    /** The file that the conversion of this input writes, once OutputTarget has opened it. */
    public File output;

    public QTInput(File file, MessageLog log) {
        this.file = file;
        try {
            is = new FileInputStream(file);
        } catch (IOException e) {
            log.append("Cannot open " + file + ": " + e.getMessage() + "\n");
        }
    }
}
