/*
 * Builds the statements from the reader's tag stream. STMTRS opens a Bank statement and CCSTMTRS a
 * CCard one. STMTTRN inside a statement opens a transaction and /STMTTRN closes it. Any other tag
 * with text inside an open transaction is stored under its name.
 */
package com.cybemex.conv.engine;

import com.cybemex.conv.OFXReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The statements of an OFX file, each with its QIF account type and its transactions (leaf tag to text). */
public class OfxDocument {
    public final List<Statement> statements = new ArrayList<>();

    public OfxDocument(OFXReader reader) {
        Statement statement = null;
        Map<String, String> transaction = null;
        for (String[] tag = reader.readTag(); tag != null; tag = reader.readTag()) {
            String name = tag[0];
            if (name.equals("STMTRS") || name.equals("CCSTMTRS")) {
                statement = new Statement(name.equals("STMTRS") ? "Bank" : "CCard");
                statements.add(statement);
            } else if (name.equals("STMTTRN") && statement != null) {
                transaction = new HashMap<>();
                statement.transactions.add(transaction);
            } else if (name.equals("/STMTTRN")) {
                transaction = null;
            } else if (transaction != null && !tag[1].isEmpty()) {
                transaction.put(name, tag[1]);
            }
        }
    }

    public static final class Statement {
        public final String type;
        public final List<Map<String, String>> transactions = new ArrayList<>();

        Statement(String type) {
            this.type = type;
        }
    }
}
