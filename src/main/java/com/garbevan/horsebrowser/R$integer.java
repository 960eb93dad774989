/*
 * Declares one compile-time integer resource constant, written in hex, 0x7f0b0000.
 */
package com.garbevan.horsebrowser;

public final class R$integer {
    public static final int abc_max_action_buttons = 0x7f0b0000;
}
