/*
 * Declares keyed getters for string, int, boolean and float preferences, each taking a default
 * value, plus key removal and hasValues; Ofx2QifApp reads its options through getBoolean.
 */
package com.cybemex.util;

public interface PreferenceStore {
    public String getString(String key, String defaultStringValue);
    public int getInt(String key,  int defaultIntValue);
    public boolean getBoolean(String key, boolean defaultBooleanValue);
    public float getFloat(String key, float defaultFloatValue);
    public boolean getBooleanOrDefault(String key, boolean defaultBooleanValue);
    public int getIntOrDefault(String key, int defaultIntValue);
    public String getStringOrDefault(String key, String defaultStringValue);
    public boolean hasValues();
    public void remove(String key);
}
