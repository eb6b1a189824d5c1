package com.mivonor.pacific_zjct;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
