package com.ixvadex.cablevision;

/** Build flags (the Android build would generate this class). */
public final class BuildConfig {
    /** The app ships English and Arabic resources and offers the language switch. */
    public static final boolean MULTI_LANG = true;
}
