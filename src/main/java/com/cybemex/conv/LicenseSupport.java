package com.cybemex.conv;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

/**
 * Licence helpers. decode is a placeholder: it returns its argument unchanged and
 * unhides none of the program's coded strings.
 */
public final class LicenseSupport {
    public static String decode(String text) {
        return text;
    }

    /** The hardware address of this machine's first network card, as dashed hex; else its host name. */
    public static String getMachineId() {
        try {
            for (NetworkInterface card : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = card.getHardwareAddress();
                if (!card.isLoopback() && address != null && address.length > 0) {
                    StringBuilder id = new StringBuilder();
                    for (byte part : address) {
                        id.append(id.length() > 0 ? "-" : "").append(String.format("%02X", part));
                    }
                    return id.toString();
                }
            }
            return InetAddress.getLocalHost().getHostName();
        } catch (IOException e) {
            return "unknown";
        }
    }

    public static void saveLicense(String license, File licenseFile) throws IOException {
        Files.write(licenseFile.toPath(), license.getBytes(StandardCharsets.ISO_8859_1));
    }
}
