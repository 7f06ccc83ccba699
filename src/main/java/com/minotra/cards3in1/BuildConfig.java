package com.minotra.cards3in1;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
