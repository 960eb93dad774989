package com.garbevan.horsebrowser;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
