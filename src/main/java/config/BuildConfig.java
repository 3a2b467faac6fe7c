package config;

/** Build flags: this build is not a debug build. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
