package com.raldevan.sound.funny;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
