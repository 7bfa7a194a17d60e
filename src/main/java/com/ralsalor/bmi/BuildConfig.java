package com.ralsalor.bmi;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
