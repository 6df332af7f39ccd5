/*
 * Parses a date string by trying a fixed series of Joda-Time patterns and returns the first
 * LocalDate that parses, or null. Text with at least three letters is first tried against seven
 * month-name patterns in order. After that, '/' and '.' between digits become '-', and the US,
 * European and ISO numeric patterns are tried in that order. The formatters are built once in the
 * static block and shared by every call.
 */
package com.cybemex.util;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class DateParser {
    private static DateTimeFormatter MONTH_DAY_COMMA_YEAR;
    private static DateTimeFormatter DAY_MONTH_YEAR_DASHED;
    private static DateTimeFormatter DAYMONTH_DASH_YEAR;
    private static DateTimeFormatter DAY_MONTH_YEAR_COMPACT;
    private static DateTimeFormatter DAY_DASH_MONTHYEAR;
    private static DateTimeFormatter US_NUMERIC;
    private static DateTimeFormatter EUROPEAN_NUMERIC;
    private static DateTimeFormatter ISO_NUMERIC;
    private static DateTimeFormatter MONTH_DAY_YEAR_DASHED;
    private static DateTimeFormatter MONTHDAY_DASH_YEAR;

    public static LocalDate parse(final String text) {
    	 // Returns null for null input or when no pattern accepts the text.
    	 return parseDate(text, true);
}

	private static LocalDate parseDate(final String text, final boolean b) {
		if (text == null) {
			return null;
		}
    	LocalDate localDate = null;
        // Non-overlapping replacement turns "Nov  7, 14" into "Nov 7, 14", but three spaces become
        // two.
        String singleSpaced = text.replaceAll("  ", " ");
    	// Counts ASCII letters by deleting them and comparing lengths: "Nov 7, 14" gives 3 and
    	// enters the month-name branch, while "11/07/14" gives 0.
    	int letterCount=singleSpaced.length()-singleSpaced.replaceAll("[a-zA-Z]","").length(); 
    	// num alphabetic letters														
    	if (letterCount >= 3) { // month written as text
        try {
        	// Every attempt swallows both parse exceptions, and each later attempt runs only while
        	// localDate is still null, so the first match in this order wins.
        	localDate = MONTH_DAY_COMMA_YEAR.parseLocalDate(singleSpaced);
        } catch (UnsupportedOperationException ignored) {
        } catch (IllegalArgumentException ignored) {
        	// Intentionally blank
        }
        if (localDate == null) {
        try {
        	localDate = DAY_MONTH_YEAR_DASHED.parseLocalDate(singleSpaced);
        } catch (UnsupportedOperationException ignored) {
        } catch (IllegalArgumentException ignored) {
        	// Intentionally blank
        }
        }
        if (localDate == null) {
        try {
         	localDate = DAYMONTH_DASH_YEAR.parseLocalDate(singleSpaced);
        } catch (UnsupportedOperationException ignored) {
        } catch (IllegalArgumentException ignored) {
        	// Intentionally blank
        }
        }
        if (localDate == null) {
        try {
           	localDate = DAY_MONTH_YEAR_COMPACT.parseLocalDate(singleSpaced);
         } catch (UnsupportedOperationException ignored) {
         } catch (IllegalArgumentException ignored) {
         	// Intentionally blank
         }
        }
        if (localDate == null) {
        try {
        	localDate = DAY_DASH_MONTHYEAR.parseLocalDate(singleSpaced);
        } catch (UnsupportedOperationException supportValue) {
        } catch (IllegalArgumentException errValue) {
        	// Intentionally blank
        }
        }
        if (localDate == null) {
        try {
        	localDate = MONTH_DAY_YEAR_DASHED.parseLocalDate(singleSpaced);
        } catch (UnsupportedOperationException supportValue) {
        } catch (IllegalArgumentException errValue) {
        	// Intentionally blank
        }
        }
        if (localDate == null) {
        try {
        	localDate = MONTHDAY_DASH_YEAR.parseLocalDate(singleSpaced);
        } catch (UnsupportedOperationException supportValue) {
        } catch (IllegalArgumentException errValue) {
        	// Intentionally blank
        }
        }
	}

		// numeric dates: '/' and '.' between digits become '-'
		String dateVal = singleSpaced.replaceAll("(?<=\\d)[/\\.](?=\\d)", "-");
		// The numeric patterns also run for lettered text whose month-name attempts all failed;
		// dateVal turns "11/07/14" and "11.07.14" into "11-07-14".
		if (localDate == null) {
    	try {
    		// Because US order is tried first, "03-04-14" is read as March 4, while "13-04-14"
    		// fails here on month 13 and is read as 13 April by the European pattern.
    		localDate = US_NUMERIC.parseLocalDate(dateVal);
    	} catch (UnsupportedOperationException supportValue) {
    	} catch (IllegalArgumentException skipEx) {
        	// Ignored: date likely in non-US format
    	}
		}
		if (localDate == null) {
    	try {
    		localDate = EUROPEAN_NUMERIC.parseLocalDate(dateVal);
    	} catch (UnsupportedOperationException supportValue) {
    	} catch (IllegalArgumentException errValue) {
        	// Ignored: date likely in non-European format
    	}
		}
		if (localDate == null) {
    	try {
    		// ISO is reached only when both day-month patterns reject the text, which covers
    		// inputs like "2014/11/07" after normalisation.
    		localDate = ISO_NUMERIC.parseLocalDate(dateVal);
    	} catch (UnsupportedOperationException supportValue) {
    	} catch (IllegalArgumentException errValue) {
        	// Ignored: date likely in non-ISO format
    	}
		}
    	return localDate;
    }

    static {
		// The trailing comments show a sample that each pattern accepts; the month-name patterns
		// read names in the JVM's default locale because no locale is set.
		MONTH_DAY_COMMA_YEAR = DateTimeFormat.forPattern("MMM d, yy");		// Nov 7, 14
		DAY_MONTH_YEAR_DASHED = DateTimeFormat.forPattern("d-MMM-yy");			// 7-Nov-14
		DAYMONTH_DASH_YEAR = DateTimeFormat.forPattern("dMMM-yy");			// 7Nov-14
		DAY_MONTH_YEAR_COMPACT = DateTimeFormat.forPattern("dMMMyy");			// 7Nov14
		DAY_DASH_MONTHYEAR = DateTimeFormat.forPattern("d-MMMyy");			// 7-Nov14
		US_NUMERIC = DateTimeFormat.forPattern("MM-dd-yy");			// 11-07-14
		EUROPEAN_NUMERIC = DateTimeFormat.forPattern("dd-MM-yy");			// 07-11-14
		ISO_NUMERIC = DateTimeFormat.forPattern("yyyy-MM-dd");			// 2014-11-07
		MONTH_DAY_YEAR_DASHED = DateTimeFormat.forPattern("MMM-d-yy");			// Nov-7-14
		MONTHDAY_DASH_YEAR = DateTimeFormat.forPattern("MMMd-yy");			// Nov7-14
	}
}
