package com.google.android.apps.gmm.recovery.crashloop;

/** The policy to use for detecting background crash loops. */
public final class BackgroundWindowPolicy implements JavaCrashloopHandler.CrashWindowPolicy {
}
