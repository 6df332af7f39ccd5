/*
 * Holds an amount parser and a licence check. parseAmount strips currency symbols, commas and
 * asterisks, then reads either a plain integer or a number followed by a multiplier suffix.
 * checkLicense reads a licence file and sends its contents, with this machine's id, to the licence
 * server, using the first response line as the result code. It then asks the server for an
 * upgraded licence and saves the reply when its length is plausible.
 */
package com.cybemex.util;

import com.cybemex.conv.LicenseSupport;
import com.cybemex.conv.TextCodec;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class LicenseChecker {
    public static int parseAmount(String amount) {
        return parseAmountOrDefault(amount, 0);
    }

    /**
     * Null, empty or unparsable input yields 0; "$1,200" is cleaned to "1200" and returns 1200.
     */
    private static int parseAmountOrDefault(String inputAmount, int defaultValue) {
        String str = "";
        if (inputAmount != null && inputAmount.length() >= 0) {
            str = inputAmount.replaceAll("[$,\\*]", "").trim();
        }
        if (str.matches(AmountSuffix.PATTERN)) {
            // When the text ends in a suffix that AmountSuffix.PATTERN accepts, that character is
            // removed, its multiplier is applied to the rest, and the product is truncated to int.
            char c = str.charAt(str.length() - 1);
            int multiplier = (int) AmountSuffix.multiplier(c);
            str = str.substring(0, str.length() - 1).trim();
            return (int) (NumberParser.parse(str) * multiplier);
        }
        try {
            str = str.replaceAll("[$,\\*]", "");
            return Integer.parseInt(str);
        } catch (NumberFormatException ignored) {
        }
        return 0;
    }

    private String serverAddress = "9EEADi^^D6CG6C]>@?6JE9F>3]4@>^";

    /** The licence server's base address: the system property license.server where set, else the coded one. */
    private String server() {
        return System.getProperty("license.server", TextCodec.decode(this.serverAddress));
    }

    /**
     * Returns 0 when the file is null, unreadable, or yields fewer than 90 bytes; at most the
     * first 200 bytes are read.
     */
    public Integer checkLicense(File licenseFile) {
        int bytesRead = 0;
        byte[] buffer = new byte[200];
        if (licenseFile == null) {
            return 0;
        }
        try {
            FileInputStream fis = new FileInputStream(licenseFile);
            // A single read call is made, so bytesRead is whatever that call delivered.
            bytesRead = fis.read(buffer);
            fis.close();
        } catch (IOException ignored) {
            return 0;
        }
        if (bytesRead < 90) {
            return 0;
        }

        String machineId = LicenseSupport.getMachineId();
        // Hyphens are removed from the machine id before it goes into the query string.
        machineId = machineId.replaceAll("\\-", "");
        String licenseData = new String(buffer, 0, bytesRead);
        // This stays 1 when the server can't be reached or its first line is blank or not numeric.
        int returnCode = 1;

        try {
            URL url = new URL(server() + "savelic.php?m=" + machineId + "&l=" + licenseData);
            URLConnection connection = url.openConnection();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

            String responseCodeStr = reader.readLine();
            reader.close();

            if (responseCodeStr != null && responseCodeStr.length() > 0) {
                returnCode = Integer.parseInt(responseCodeStr);
            }
        } catch (IOException ignored) {
        } catch (NumberFormatException ignored) {
        }

        try {
            // The upgrade request runs whatever the first call returned; a failure here returns 1
            // and replaces any code already received.
            URL url2 = new URL(server() + "upgradelic.php?s=" + 0 + "&l=" + licenseData);
            URLConnection connection2 = url2.openConnection();
            BufferedReader reader2 = new BufferedReader(new InputStreamReader(connection2.getInputStream()));

            String upgradeLicense = reader2.readLine();
            reader2.close();
            // An upgraded licence is saved only when its length is between 91 and 99 characters.
            if (upgradeLicense != null && upgradeLicense.length() > 90 && upgradeLicense.length() < 100) {
                LicenseSupport.saveLicense(upgradeLicense, licenseFile);
            }
        } catch (IOException ignored) {
            return 1;
        }

        return returnCode;
    }


}
