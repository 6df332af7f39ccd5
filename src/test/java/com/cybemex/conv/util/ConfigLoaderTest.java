/*
 * Checks that ConfigLoader settings survive a save and a fresh load, and that SettingsPanel and
 * ConverterShell write through it. Also checks that the getters fall back to defaults on missing
 * or bad values.
 */
package com.cybemex.conv.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cybemex.conv.engine.ConverterShell;
import com.cybemex.conv.engine.SettingsPanel;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigLoaderTest {
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    @Before
    public void pointHomeAtTemporaryFolder() {
        // Points user.home at a new temporary folder before each test, so every load reads and
        // saves its file there and starts with none.
        System.setProperty("user.home", home.getRoot().getPath());
    }

    @Test
    public void settingsStoredInOneRunAreReadInTheNext() {
        ConfigLoader first = ConfigLoader.load("OFX2qif");
        first.setValue("begindate", "01/10/2024");
        first.setValue("writeusdates", "false");
        first.save();
        SettingsPanel settings = new SettingsPanel("Quicken Name");
        settings.load(ConfigLoader.load("OFX2qif"));
        // Load and store use separate loaders. The store rewrites the file with the values read,
        // plus doQIFaccountname, which was unset and so is stored as its default, true.
        settings.store(ConfigLoader.load("OFX2qif"));
        ConfigLoader next = ConfigLoader.load("OFX2qif");
        assertEquals("01/10/2024", next.getString("begindate", ""));
        assertFalse(next.getBoolean("writeusdates", true));
        assertTrue(next.getBoolean("doQIFaccountname", false));

        // A first argument other than -console keeps the window closed, and no listener is needed
        // because nothing is clicked.
        ConverterShell shell = new ConverterShell(new String[] { "x.ofx" }, "t", "OFX2qif", "1", "OFX", "qif",
                false, false, true, "Quicken Name", next, null);
        // statement.ofx need not exist; only its folder is saved.
        shell.rememberInputFile(new File(home.getRoot(), "statement.ofx"));
        assertEquals(home.getRoot().getPath(), ConfigLoader.load("OFX2qif").getString("lastfolder", null));
    }

    @Test
    public void defaultsHoldWhereNothingOrABadValueIsStored() {
        ConfigLoader options = ConfigLoader.load("empty");
        assertFalse(options.hasValues());
        options.setValue("count", "x");
        options.setValue("flag", "maybe");
        options.setValue("ratio", "1.5z");
        assertEquals(7, options.getIntOrDefault("count", 7));
        assertTrue(options.getBooleanOrDefault("flag", true));
        assertEquals(2f, options.getFloat("ratio", 2f), 0f);
        assertEquals("d", options.getStringOrDefault("missing", "d"));
        assertEquals(3, options.getInt("missing", 3));
    }
}
