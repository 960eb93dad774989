/*
 * Four menu resource IDs, type byte 0x0f, entries 0 through 3 in order.
 */
package com.garbevan.horsebrowser;

public final class R$menu {
    public static final int capture = 0x7f0f0000;
    public static final int encode = 0x7f0f0001;
    public static final int history = 0x7f0f0002;
    public static final int main = 0x7f0f0003;
}
