package com.bridetia.android.core;

/**
 * Stand-in for the missing ad SDK (com.bridetia.android), written from its callers in ad/BrideTia:
 * the data of one native ad. No ads are delivered, so it holds nothing.
 */
public class j {
}
