package com.ValraLio.InsectsWar;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
