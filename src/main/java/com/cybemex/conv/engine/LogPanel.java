/*
 * A read-only text area, 15 rows by 60 columns, in a scroll pane; its MessageLog writes there and
 * also prints when console is true.
 */
package com.cybemex.conv.engine;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class LogPanel extends JScrollPane {
    public final MessageLog output;

    public LogPanel(boolean console) {
        JTextArea area = new JTextArea(15, 60);
        area.setEditable(false);
        setViewportView(area);
        output = new MessageLog(area, console);
    }
}
