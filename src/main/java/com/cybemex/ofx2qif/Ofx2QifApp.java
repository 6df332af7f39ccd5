/*
 * Starts the OFX-to-QIF converter, picks the source format, and then either converts one file
 * named on the command line and exits, or leaves the ConverterShell GUI waiting for its action.
 * The constructor decides the format from which optional classes can be loaded and from an
 * environment variable. It then builds the shell with the preferences stored for that format and
 * copies the date and account-name options out of them. actionPerformed runs because this object
 * is handed to the shell as its listener: it asks for a file, writes the shell's settings back
 * into the preferences, rereads both options and runs an OfxConverter on the file.
 */
package com.cybemex.ofx2qif;

import com.cybemex.conv.engine.LogPanel;
import com.cybemex.conv.engine.ConverterShell;
import com.cybemex.conv.util.ConfigLoader;
import com.cybemex.util.PreferenceStore;
import com.cybemex.util.gui.MainWindow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

public final class Ofx2QifApp implements ActionListener
{

	///////////////////////////////////////////////////////////////////////////
	//
	// Source format
	//
	private String format		 	= "ofx";

	
	///////////////////////////////////////////////////////////////////////////
	//
	// Private members
	//
	private JFileChooser 				fileChooser;
	private MainWindow 				parentWindow;
	private LogPanel 				logArea;
	private ConverterShell 				converter;
	private File 						selectedFile;
	private PreferenceStore 				options;
	private String              			outputFormat;
	private boolean                 	writeUsDates;
	private boolean                 	qifAccountNameEnabled 	= true;

	public Ofx2QifApp(String args[])
	{
		// This is the fallback when neither optional class loads and QTPRODUCTSOURCE is unset,
		// giving an outputFormat of "OFX2qif".
		format = "OFX";
		Class<?> classQBO = null;		
		try { 
			// If QTQBO can be loaded the format becomes "qbo"; a missing class is swallowed and
			// leaves the format unchanged.
			classQBO = Class.forName("com.cybemex" 
						+ ".include.QTQBO"); 
			if (classQBO != null) format = "qbo";
	    } catch (ClassNotFoundException ex) { 
	    	// nothing
	    } 
	    Class<?> classQFX = null;
		try { 
			// QTQFX is tried only when QTQBO failed to load, so "qbo" takes precedence over "qfx".
			if (classQBO == null) classQFX  = Class.forName("com.cybemex" 
					+ ".include.QTQFX"); 
			if (classQFX != null) format = "qfx";
	    } catch (ClassNotFoundException ex) { 
	    	// nothing
	    } 
		try {
			// A set QTPRODUCTSOURCE overrides both class checks and is lower-cased, so "QFX" gives
			// format "qfx" and outputFormat "qfx2qif"; any exception from getenv is ignored.
			if (System.getenv("QTPRODUCTSOURCE") != null)
		        format = System.getenv("QTPRODUCTSOURCE").toLowerCase();
		} catch (Exception x) {
			
		}
	
		outputFormat = format + "2qif";
					
		// Preferences are keyed by outputFormat, such as "qbo2qif"; a null result is covered by
		// the null checks further down.
		options = ConfigLoader.load(outputFormat);
		converter 	= new ConverterShell(args, outputFormat + " Convert", outputFormat, VersionInfo.VERSION, format, "qif", false, 
				false, true, "Quicken Name",  options, this);
		logArea 	= converter.getLogPanel();
		parentWindow 	= converter.getWindow();
		fileChooser 	= converter.getFileChooser();
		if(options != null)
		{
			// Both options default to true when the key is absent, and the shell's settings are
			// filled from the same store.
			writeUsDates = options.getBoolean("writeusdates", true);
			qifAccountNameEnabled = options.getBoolean("doQIFaccountname", true);
			converter.getSettings().load(options);
		}
			
		// Commandline parsing
		if(args.length > 0 && !args[0].equals("-console") )	// if commandline options specified, process file and quit 
		{
			OfxConverter ofxConverter = new OfxConverter(this.parentWindow.getTitle(), this.parentWindow, this.options, this.logArea.output); 
			File outputFile = ofxConverter.convertPath(args[0], writeUsDates, qifAccountNameEnabled,converter.getSettings().getBeginDate(), converter.getSettings().getEndDate(), format);
			if(args.length > 1)
			{
				// Extra arguments only produce this warning, and it is written after the first
				// file has already been converted.
				this.logArea.output.append("WARNING: Only one file name may be input.\n  Additional argments will be ignored.");
			}
			// outputFile is null when the path was missing or the conversion could not open its
			// input or output.
			converter.reportResult(outputFile, true);
			System.exit(0);
		}
		// else, run GUI conversion
	}

	public static void main(String[] args)
	{
		new Ofx2QifApp(args);
	}

	//=====================================================================================
	// actionPerformed
	//
	// Description:
	//
	// Implementation of ActionListener interface
	//=====================================================================================
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		// Cancelling the dialog changes nothing, not even the stored settings.
		if(fileChooser.showOpenDialog(parentWindow) == JFileChooser.APPROVE_OPTION )
		{
			selectedFile = fileChooser.getSelectedFile();
			
			// get config. changes
			if(this.options != null)
			{
				// Settings are written into the preferences before being read back, so the two
				// options pick up any GUI edits made since startup.
				converter.getSettings().store(options);
				writeUsDates = options.getBoolean("writeusdates", true);
				qifAccountNameEnabled = options.getBoolean("doQIFaccountname", true);
			}
			OfxConverter ofxConverter = new OfxConverter(this.parentWindow.getTitle(), this.parentWindow, this.options, this.logArea.output); 
			// The GUI path passes appendSuffix false, unlike the command-line path, and it
			// discards the returned output file.
			ofxConverter.convert(this.selectedFile, false, writeUsDates, qifAccountNameEnabled, converter.getSettings().getBeginDate(), converter.getSettings().getEndDate());	
			converter.rememberInputFile(selectedFile);
		}
	}


}
