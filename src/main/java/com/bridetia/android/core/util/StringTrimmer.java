/*
 * Strips every leading and trailing character that appears in the configured set, like String.trim
 * with a custom set of characters.
 */
package com.bridetia.android.core.util;

public class StringTrimmer {
    private final String trimChars;

    public StringTrimmer(String string) {
        // A null set becomes empty, and then nothing is trimmed.
        if (string == null) {
            trimChars = "";
        }
        else {
            trimChars = string;
        }
    }

    String trim(String string) {

        // Null and empty input both give an empty string.
        if (string == null || "".equals(string))
            return "";

        int i = 0;
        while (i < string.length() && isTrimChar(string.charAt(i))) {
            i++;
        }

        int j = string.length() - 1;
        // j never goes below i, so a string made only of trim characters gives an empty result.
        // Example: with "-", "--ab-" gives i=2 and j=3, so the result is "ab".
        while (j >= i && isTrimChar(string.charAt(j))) {
            j--;
        }

        return string.substring(i, j + 1);
    }

    boolean isTrimChar(char c) {
        boolean result = false;
        for (int index = 0; index < trimChars.length(); index++) {
            if (c == trimChars.charAt(index)) {
                result = true;
                break;
            }
        }
        return result;
    }
}
