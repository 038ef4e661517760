package com.beltatro.ewallet;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
