package com.google.android.apps.gmm.recovery.crashloop;

/** The policy to use for detecting foreground crash loops. */
public final class ForegroundWindowPolicy implements JavaCrashloopHandler.CrashWindowPolicy {
}
