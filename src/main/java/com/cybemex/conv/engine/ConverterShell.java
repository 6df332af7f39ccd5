/*
 * Builds the converter's window with the settings above, the log in the middle and a convert
 * button below, whose clicks go to the given listener. Callers reach these parts through the
 * getters. rememberInputFile moves the file chooser to an input's folder and saves that folder
 * under lastfolder, which the constructor reads back on the next start.
 */
package com.cybemex.conv.engine;

import com.cybemex.conv.util.ConfigLoader;
import com.cybemex.util.PreferenceStore;
import com.cybemex.util.gui.MainWindow;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/** The converter's window: settings, a button that starts a conversion, and the log. */
public class ConverterShell {
    private final MainWindow window;
    private final LogPanel logPanel;
    private final SettingsPanel settings;
    private final JFileChooser fileChooser;
    private final PreferenceStore options;

    public ConverterShell(String[] args, String title, String outputFormat, String version, String format, String outputType,
            boolean b1, boolean b2, boolean b3, String accountLabel, PreferenceStore options, ActionListener listener) {
        this.options = options;
        window = new MainWindow(title + " " + version);
        // Any command-line argument makes the log also print to standard output.
        logPanel = new LogPanel(args.length > 0);
        settings = new SettingsPanel(accountLabel);
        fileChooser = new JFileChooser(options.getString("lastfolder", null));
        // For format "ofx" the filter is named "OFX files" and matches the ofx extension.
        fileChooser.setFileFilter(new FileNameExtensionFilter(format.toUpperCase() + " files", format.toLowerCase()));
        JButton button = new JButton("Convert " + format.toUpperCase() + " file to " + outputType.toUpperCase());
        button.addActionListener(listener);
        window.add(settings, BorderLayout.NORTH);
        window.add(logPanel, BorderLayout.CENTER);
        window.add(button, BorderLayout.SOUTH);
        // With any other first argument the frame is never made, so a command-line run needs no
        // display.
        if (args.length == 0 || args[0].equals("-console")) {
            window.open();
        }
    }

    public LogPanel getLogPanel() {
        return logPanel;
    }

    public MainWindow getWindow() {
        return window;
    }

    public JFileChooser getFileChooser() {
        return fileChooser;
    }

    public SettingsPanel getSettings() {
        return settings;
    }

    public void reportResult(File outputFile, boolean b) {
        logPanel.output.append(outputFile != null ? "Output file: " + outputFile + "\n" : "Conversion failed\n");
    }

    /** The next open dialog, also after a restart, starts in this file's folder. */
    public void rememberInputFile(File inputFile) {
        // getAbsoluteFile gives a bare name such as statement.ofx a parent folder.
        String folder = inputFile.getAbsoluteFile().getParent();
        fileChooser.setCurrentDirectory(new File(folder));
        // options must be the ConfigLoader itself; any other PreferenceStore throws
        // ClassCastException here.
        ConfigLoader config = (ConfigLoader) options;
        config.setValue("lastfolder", folder);
        config.save();
    }
}
