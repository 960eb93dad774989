/*
 * Formats a number with exactly diff decimal places using a DecimalFormat pattern.
 */
package com.bridetia.android.core.util;

import java.text.DecimalFormat;

public class NumberFormatter {

    public static String formatDecimal(Number number, int diff) {

        StringBuilder sep = new StringBuilder()
                .append("#");
        // For diff 2 the pattern is "#.00", so 3.14159 gives "3.14" and 0.5 gives ".50"; a diff of
        // 0 or less gives "#", which rounds to a whole number.
        if (diff > 0) {
            sep.append(".");
            for (int i = 0; i < diff; ++i) {
                sep.append("0");
            }
        }
        DecimalFormat df = new DecimalFormat(sep.toString());
        return df.format(number);
    }
}
