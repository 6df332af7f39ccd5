/*
 * Turns an OfxDocument into QIF text on a stream encoded as ISO-8859-1, the charset OFXReader
 * reads with, so text bytes pass through unchanged. For each statement, write prints an optional
 * !Account block, then a !Type header, then one record per transaction inside the date range.
 * Output stays buffered in the PrintWriter until close, so write must come first, as it does in
 * Conversion.
 */
package com.cybemex.conv;

import com.cybemex.conv.engine.OfxDocument;
import com.cybemex.util.DateParser;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class QifWriter {
    private final PrintWriter out;
    private final DateTimeFormatter dateFormat;
    private final boolean qifAccountNameEnabled;
    private final LocalDate beginDate;
    private final LocalDate endDate;
    private final String accountName;

    public QifWriter(String title, OutputStream stream, boolean writeUsDates, boolean qifAccountNameEnabled, boolean b1,
            String beginDate, String endDate, String accountName, boolean b2, boolean b3) {
        this.out = new PrintWriter(new OutputStreamWriter(stream, StandardCharsets.ISO_8859_1));
        this.dateFormat = DateTimeFormat.forPattern(writeUsDates ? "MM/dd/yyyy" : "dd/MM/yyyy");
        this.qifAccountNameEnabled = qifAccountNameEnabled;
        // A null bound leaves that side of the range open; the check in write skips it.
        this.beginDate = DateParser.parse(beginDate);
        this.endDate = DateParser.parse(endDate);
        this.accountName = accountName;
    }

    /** Writes the statements and returns how many transactions were written. */
    public int write(OfxDocument document) {
        int count = 0;
        for (OfxDocument.Statement statement : document.statements) {
            if (qifAccountNameEnabled) {
                out.println("!Account");
                line("N", accountName);
                line("T", statement.type);
                out.println("^");
            }
            line("!Type:", statement.type);
            for (Map<String, String> transaction : statement.transactions) {
                // Only the first eight characters, yyyyMMdd, are read: 20240105120000[-5:EST]
                // gives 5 January 2024. A DTPOSTED that is missing or shorter than eight
                // characters throws.
                LocalDate date = ISODateTimeFormat.basicDate().parseLocalDate(transaction.get("DTPOSTED").substring(0, 8));
                // Both bounds are inclusive: a date equal to beginDate or endDate is kept.
                if ((beginDate != null && date.isBefore(beginDate)) || (endDate != null && date.isAfter(endDate))) {
                    continue;
                }
                line("D", dateFormat.print(date));
                line("T", transaction.get("TRNAMT"));
                line("P", transaction.get("NAME"));
                line("M", transaction.get("MEMO"));
                line("N", transaction.get("CHECKNUM"));
                out.println("^");
                count++;
            }
        }
        return count;
    }

    /**
     * Absent tags give no line, so a record without MEMO has no M line.
     */
    private void line(String code, String value) {
        if (value != null) {
            out.println(code + value);
        }
    }

    public void close() {
        out.close();
    }
}
