package com.selnevo.stickermaker;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
