/*
 * Loads an animation's text from an Android raw resource. The resource id is resId, unless night
 * mode is on and nightResId is positive. load reads the whole resource on the UI thread into a
 * string, marks the source loaded, and then runs the callback whether or not reading succeeded.
 * The attach listener then reads getText and isLoaded. The decimal resource id serves as the
 * source text that the listener compares to avoid reloading.
 */
package com.google.android.libraries.navigation.internal.animationview;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.animation.Composition;
import com.google.android.libraries.navigation.internal.io.AppTypography;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.nightmode.NightMode;
import com.google.android.libraries.navigation.internal.text.DropdownAction;
import com.google.android.libraries.navigation.internal.threading.AppThread;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RawResourceSource implements AnimationSource {
    private static final Logger2 logger = Logger2.forPath("com/google/android/libraries/navigation/internal/ab/f");
    private final Integer resId;
    /**
     * The constructor sets this to 0, which selectResId treats as no night resource.
     */
    private final Integer nightResId;
    private String text = "";
    private boolean loaded = false;

    public RawResourceSource(final Integer resId) {
        this.resId = resId;
        this.nightResId = 0;
    }

    @Override // com.google.android.libraries.navigation.internal.animationview.AnimationSource
    public final String getSourceText(final Context context) {
        // For example, resource id 42 gives "42".
        return Integer.toString(selectResId(context).intValue());
    }

    @Override // com.google.android.libraries.navigation.internal.animationview.AnimationSource
    public final int getSourceType() {
        return AnimationSource.SourceType.RAW;
    }

    private Integer selectResId(Context context) {
        if (NightMode.isNightMode(context) && nightResId > 0) {
            return this.nightResId;
        }
        return this.resId;
    }

    @Override // com.google.android.libraries.navigation.internal.animationview.AnimationSource
    public void load(final Runnable runnable, final Context context) {
        // Checks that loading runs on the UI thread, which is also where handleResult runs.
        AppThread.UI_THREAD.verifyOnThread(true);
        final Resources resources = context.getResources();
        int id = selectResId(context);
        final InputStream stream = resources.openRawResource(id);
        final ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
        try {
            AppTypography.copy(stream, stream2);
            // The bytes are decoded with the charset named by DropdownAction.CHARSET.
            text = stream2.toString(DropdownAction.CHARSET.name());
            validateResource(id, resources);
            // This is set only after reading and decoding succeed. On IOException, loaded keeps
            // its value and text keeps its previous content.
            loaded = true;
        } catch (IOException e) {
        }
        // The callback runs even after a failure, so the caller is always notified.
        runnable.run();
    }

    private static void validateResource(final int id, final Resources resources) {
        Integer.toHexString(id);
        try {
            // A missing entry name is caught here, so it cannot stop the load from being marked
            // done.
            resources.getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
        }
    }

    @Override // com.google.android.libraries.navigation.internal.animationview.AnimationSource
    public final Composition getComposition() {
        // Raw sources carry text, not a composition, and handleResult reads getText for the RAW
        // type.
        return null;
    }

    @Override // com.google.android.libraries.navigation.internal.animationview.AnimationSource
    public final String getText() {
        return text;
    }

    @Override // com.google.android.libraries.navigation.internal.animationview.AnimationSource
    public final boolean isLoaded() {
        return loaded;
    }
}
