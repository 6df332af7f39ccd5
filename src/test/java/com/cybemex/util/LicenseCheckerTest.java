/*
 * Checks LicenseChecker.parseAmount on plain, suffixed and unreadable amounts, and checks that
 * checkLicense returns 0 for a null, an absent or an 89-byte file.
 */
package com.cybemex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LicenseCheckerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void parseAmountReadsPlainAndSuffixedAmounts() {
        // The $ and the thousands comma are dropped; 2.5K gives 2.5 × 1000 and 3M gives 3 ×
        // 1000000, while text that is no amount, or null, gives 0.
        assertEquals(1500, LicenseChecker.parseAmount("$1,500"));
        assertEquals(2500, LicenseChecker.parseAmount("2.5K"));
        assertEquals(3000000, LicenseChecker.parseAmount("3M"));
        assertEquals(0, LicenseChecker.parseAmount("abc"));
        assertEquals(0, LicenseChecker.parseAmount(null));
    }

    @Test
    public void checkLicenseRefusesMissingAndShortFiles() throws Exception {
        File shortFile = folder.newFile("short.lic");
        Files.write(shortFile.toPath(), new byte[89]);
        assertEquals(Integer.valueOf(0), new LicenseChecker().checkLicense(null));
        assertEquals(Integer.valueOf(0), new LicenseChecker().checkLicense(new File(folder.getRoot(), "none.lic")));
        assertEquals(Integer.valueOf(0), new LicenseChecker().checkLicense(shortFile));
        // Checks only that the constant is set.
        assertNotNull(Text.TEXT_YVPRAFRQ_PREFIX);
    }
}
