/*
 * Describes a source that loads animation data on request. load runs its callback when done, after
 * which isLoaded, getText and getComposition expose the result, and getSourceType decides how the
 * attach listener applies it.
 */
package com.google.android.libraries.navigation.internal.animationview;

import android.content.Context;

import com.google.android.libraries.navigation.internal.animation.Composition;

public interface AnimationSource {
    Composition getComposition();

    String getSourceText(Context context);

    void load(Runnable runnable, Context context);

    int getSourceType();

    String getText();

    boolean isLoaded();

    /**
     * These are the type codes that getSourceType returns. handleResult switches on all three and
     * treats any other code as a plain playback check.
     */
    final class SourceType {

        public static final int URL = 1;

        public static final int RAW = 2;

        public static final int ASSET = 3;

        private static final int[] VALUES;

        static {
            VALUES = buildValues();
        }

        private static int[] buildValues() {
            return new int[]{URL, RAW, ASSET};
        }
    }
}
