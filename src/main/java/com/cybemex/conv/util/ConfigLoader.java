/*
 * Keeps settings in memory as Properties, read once from .<name>.properties in the user's home
 * folder; a missing or unreadable file leaves them empty. setValue and remove change only memory
 * until save rewrites the whole file from that loader's values. Two loaders on one name therefore
 * each save their own copy, and the last save wins. The getters parse the stored text and fall
 * back to the given default.
 */
package com.cybemex.conv.util;

import com.cybemex.util.PreferenceStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/** The settings of one program, kept in a file in the user's home folder. */
public final class ConfigLoader implements PreferenceStore {
    private final Properties values = new Properties();
    private final File file;

    private ConfigLoader(File file) {
        this.file = file;
        try (InputStream in = new FileInputStream(file)) {
            values.load(in);
        } catch (IOException ignored) {
            // no settings saved yet: the defaults hold
        }
    }

    public static ConfigLoader load(String name) {
        // For the name OFX2qif the file is .OFX2qif.properties under user.home.
        return new ConfigLoader(new File(System.getProperty("user.home"), "." + name + ".properties"));
    }

    public void setValue(String key, String value) {
        values.setProperty(key, value);
    }

    public void save() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException e) {
            System.err.println("Cannot save settings to " + file + ": " + e.getMessage());
        }
    }

    @Override
    public String getString(String key, String defaultStringValue) {
        return values.getProperty(key, defaultStringValue);
    }

    @Override
    public int getInt(String key, int defaultIntValue) {
        try {
            // A missing key reaches parseInt as null, which also throws NumberFormatException, so
            // missing and bad values both give the default.
            return Integer.parseInt(values.getProperty(key));
        } catch (NumberFormatException e) {
            return defaultIntValue;
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defaultBooleanValue) {
        String value = values.getProperty(key);
        // Only exact lowercase true or false counts: TRUE or maybe gives the default, where
        // Boolean.parseBoolean alone would give false.
        if ("true".equals(value) || "false".equals(value)) {
            return Boolean.parseBoolean(value);
        }
        return defaultBooleanValue;
    }

    @Override
    public float getFloat(String key, float defaultFloatValue) {
        // parseFloat throws NullPointerException on a missing key, so both exceptions are caught;
        // 1.5z gives the default.
        try {
            return Float.parseFloat(values.getProperty(key));
        } catch (NumberFormatException | NullPointerException e) {
            return defaultFloatValue;
        }
    }

    @Override
    public boolean getBooleanOrDefault(String key, boolean defaultBooleanValue) {
        return getBoolean(key, defaultBooleanValue);
    }

    @Override
    public int getIntOrDefault(String key, int defaultIntValue) {
        return getInt(key, defaultIntValue);
    }

    @Override
    public String getStringOrDefault(String key, String defaultStringValue) {
        return getString(key, defaultStringValue);
    }

    @Override
    public boolean hasValues() {
        return !values.isEmpty();
    }

    @Override
    public void remove(String key) {
        values.remove(key);
    }
}
