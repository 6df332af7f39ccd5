/*
 * Runs OfxConverter.convertPath end to end on files in a temporary folder and compares the QIF
 * text and the log. The cases cover SGML and XML input, month-first and day-first output, the
 * account block on and off, end dates in two forms, and a missing input.
 */
package com.cybemex.ofx2qif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cybemex.conv.engine.MessageLog;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JTextArea;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OfxConverterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final JTextArea logText = new JTextArea();
    /**
     * The log does not print to standard output; the assertions read its text area.
     */
    private final OfxConverter converter = new OfxConverter("t", null, null, new MessageLog(logText, false));

    /**
     * Writes the OFX as ISO-8859-1 and checks that the output lands beside the input with a .qif
     * extension. It then rejoins the lines with newlines, so the expected text holds whatever line
     * separator println uses.
     */
    private String convert(String name, String ofx, boolean writeUsDates, boolean accountBlock, String begin, String end) throws Exception {
        File input = folder.newFile(name);
        Files.write(input.toPath(), ofx.getBytes("ISO-8859-1"));
        File output = converter.convertPath(input.getPath(), writeUsDates, accountBlock, begin, end, "OFX");
        assertEquals(new File(folder.getRoot(), name.replace(".ofx", ".qif")), output);
        return String.join("\n", Files.readAllLines(output.toPath())) + "\n";
    }

    @Test
    public void sgmlBankStatementGivesUsDatesAndAccountBlock() throws Exception {
        // The SGML leaves leaf tags unclosed, puts a time and zone after the date and writes the &
        // of AT&T as &amp;.
        String qif = convert("bank.ofx", "OFXHEADER:100\nDATA:OFXSGML\n\n<OFX><BANKMSGSRSV1><STMTTRNRS><STMTRS>\n"
                + "<BANKACCTFROM><ACCTID>1</BANKACCTFROM><BANKTRANLIST>\n"
                + "<STMTTRN><TRNTYPE>DEBIT<DTPOSTED>20240105120000[-5:EST]<TRNAMT>-42.50<NAME>AT&amp;T<MEMO>Phone</STMTTRN>\n"
                + "<STMTTRN><TRNTYPE>CHECK<DTPOSTED>20240115<TRNAMT>-100.00<CHECKNUM>1001<NAME>Rent</STMTTRN>\n"
                + "</BANKTRANLIST></STMTRS></STMTTRNRS></BANKMSGSRSV1></OFX>\n", true, true, "", "");
        // The expected account name is the input's base name. Record lines follow the writer's
        // fixed D, T, P, M, N order rather than the tag order, so CHECKNUM 1001 becomes N1001
        // after PRent.
        assertEquals("!Account\nNbank\nTBank\n^\n!Type:Bank\n"
                + "D01/05/2024\nT-42.50\nPAT&T\nMPhone\n^\n"
                + "D01/15/2024\nT-100.00\nPRent\nN1001\n^\n", qif);
        assertTrue(logText.getText().contains("2 transactions written to " + new File(folder.getRoot(), "bank.qif")));
    }

    @Test
    public void xmlCreditCardKeepsDateRangeInDayMonthOrderWithoutAccountBlock() throws Exception {
        String ofx = "<?xml version=\"1.0\"?>\n<?OFX OFXHEADER=\"200\"?>\n<OFX><CCSTMTRS>"
                + "<CCACCTFROM><ACCTID>4</ACCTID></CCACCTFROM><BANKTRANLIST>\n"
                + "<STMTTRN><DTPOSTED>20240301</DTPOSTED><TRNAMT>-1.00</TRNAMT><NAME>Before</NAME></STMTTRN>\n"
                + "<STMTTRN>\n  <DTPOSTED>20240305</DTPOSTED>\n  <TRNAMT>-9.99</TRNAMT>\n  <NAME>Coffee</NAME>\n</STMTTRN>\n"
                + "<STMTTRN><DTPOSTED>20240325</DTPOSTED><TRNAMT>50.00</TRNAMT><NAME>Refund</NAME></STMTTRN>\n"
                + "<STMTTRN><DTPOSTED>20240326</DTPOSTED><TRNAMT>-2.00</TRNAMT><NAME>After</NAME></STMTTRN>\n"
                + "</BANKTRANLIST></CCSTMTRS></OFX>\n";
        // Only 5 and 25 March fall inside the range, so Before and After are left out, and dates
        // print day first.
        String qif = "!Type:CCard\nD05/03/2024\nT-9.99\nPCoffee\n^\nD25/03/2024\nT50.00\nPRefund\n^\n";
        assertEquals(qif, convert("card.ofx", ofx, false, false, "03/05/2024", "2024-03-25"));
        assertEquals(qif, convert("day-first.ofx", ofx, false, false, "03/05/2024", "25.03.2024"));
    }

    @Test
    public void missingInputFileIsReported() {
        // A missing input returns null and leaves exactly one log line.
        assertNull(converter.convertPath("no-such.ofx", true, true, "", "", "OFX"));
        assertEquals("Input file no-such.ofx not found\n", logText.getText());
    }
}
