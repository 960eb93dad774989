/*
 * Two raw resource IDs, type byte 0x06, entries 0 and 1.
 */
package com.garbevan.horsebrowser;

public final class R$raw {
    public static final int beep = 0x7f060000;
    public static final int p = 0x7f060001;
}
