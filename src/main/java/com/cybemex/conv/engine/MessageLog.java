package com.cybemex.conv.engine;

import javax.swing.JTextArea;

/** The conversion messages: shown in the log panel and, on the command line, printed on standard output. */
public class MessageLog {
    private final JTextArea area;
    private final boolean console;

    public MessageLog(JTextArea area, boolean console) {
        this.area = area;
        this.console = console;
    }

    public void append(String message) {
        area.append(message);
        if (console) {
            System.out.print(message);
        }
    }
}
