/*
 * Holds the process-wide FlagSyncCallback that flag holders notify when a cached snapshot is read.
 */
package com.google.android.libraries.navigation.internal.flags2;

public abstract class FlagUpdateListener implements FlagSyncCallback {
    private static volatile FlagUpdateListener instance;

    public static final class NoOpFlagUpdateListener extends FlagUpdateListener {
        @Override // com.google.android.libraries.navigation.internal.flags2.FlagSyncCallback
        public final void onSyncStarted() {
        }

        @Override // com.google.android.libraries.navigation.internal.flags2.FlagSyncCallback
        public final void onSyncFinished() {
        }
    }

    /**
     * Double-checked lazy setup of the volatile field; the only assignment in this class installs
     * a NoOpFlagUpdateListener, so the returned listener's callbacks do nothing.
     */
    public static FlagUpdateListener getInstance() {
        FlagUpdateListener flagUpdateListener = instance;
        if (flagUpdateListener == null) {
            synchronized (FlagUpdateListener.class) {
                flagUpdateListener = instance;
                if (instance == null) {
                    flagUpdateListener = new NoOpFlagUpdateListener();
                    instance = flagUpdateListener;
                }
            }
        }
        return flagUpdateListener;
    }
}
