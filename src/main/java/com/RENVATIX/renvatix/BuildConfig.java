package com.RENVATIX.renvatix;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
