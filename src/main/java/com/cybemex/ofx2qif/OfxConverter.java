/*
 * Converts one OFX-family input file into a QIF file and returns that file, or returns null when
 * the input can't be opened or no output stream is created. convertPath resolves a path and logs a
 * file that does not exist. convert connects a QTInput, through an OFXReader and an OfxDocument,
 * to a QifWriter on the output target's stream, then passes them to a Conversion.
 */
package com.cybemex.ofx2qif;

import com.cybemex.conv.engine.ConversionSettings;
import com.cybemex.conv.engine.OfxDocument;
import com.cybemex.conv.engine.OutputTarget;
import com.cybemex.conv.engine.Conversion;
import com.cybemex.conv.engine.MessageLog;
import com.cybemex.conv.OFXReader;
import com.cybemex.conv.QifWriter;
import com.cybemex.conv.util.QTInput;
import com.cybemex.util.PreferenceStore;

import java.awt.Container;
import java.io.File;

public final class OfxConverter {
    private String title;
    
    /**
     * Used both as the output target's type and as the type given to ConversionSettings.
     */
    private static String outputType = "QIF";
    
    private Container parent;
    private MessageLog log;

    public OfxConverter(String title, Container parent, PreferenceStore options, MessageLog log)
    {
        this.title = title;
        this.log = log;
        this.parent = parent;
    }

    /**
     * Returns null after a log line when the path does not exist; otherwise it delegates with
     * appendSuffix true.
     */
    public final File convertPath(String inputPath, boolean writeUsDates, boolean qifAccountNameEnabled,  String beginDate, String endDate, String inputType)
    {
        File inputFile = new File(inputPath);

        if(inputFile.exists())
        {
            return convert(inputFile, true, writeUsDates, qifAccountNameEnabled, beginDate, endDate);
        } else {
            this.log.append("Input file " + inputPath + " not found\n");
            return null;
        }
    }

    /**
     * Converts the input file and returns the output file; null return on error.
     */
    public final File convert(File inputFile, boolean appendSuffix, boolean writeUsDates, boolean qifAccountNameEnabled, String beginDate, String endDate)
    {

        QTInput input =  new QTInput(inputFile, log);
        // A null input stream means the file could not be opened; the log gets no further message
        // here.
        if(input.is == null)
            return null;

        OutputTarget output = new OutputTarget(input, outputType, this.parent, log, appendSuffix, false);
        // appendSuffix is passed on to OutputTarget, and a null stream there ends the conversion
        // with null.
        if(output.stream == null)
            return null;

        // output file name without its extension
        String name = output.file.getName();
        // The writer receives the output name without its extension, so "bank.qif" gives "bank";
        // the name must contain a dot, or substring gets -1 and throws.
        QifWriter writer = new QifWriter(title, output.stream, writeUsDates, qifAccountNameEnabled, true, beginDate, endDate, name.substring(0, name.lastIndexOf(".")), true, true);
        OFXReader reader = new OFXReader(input, title, false);

        OfxDocument document = new OfxDocument(reader);
        // Only the Conversion's construction happens here, and output.file is returned without
        // checking any outcome.
        new Conversion(this.parent, document, writer, log, new ConversionSettings(input, title, outputType, false, this.parent));
        return output.file;
    }
}
