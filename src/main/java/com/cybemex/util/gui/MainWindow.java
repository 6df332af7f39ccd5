package com.cybemex.util.gui;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

/** The main window's content; it is put in a frame only when shown, so the command line needs no display. */
public class MainWindow extends JPanel {
    private final String title;

    public MainWindow(String title) {
        super(new BorderLayout());
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void open() {
        JFrame frame = new JFrame(title);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(this);
        frame.pack();
        frame.setVisible(true);
    }
}
