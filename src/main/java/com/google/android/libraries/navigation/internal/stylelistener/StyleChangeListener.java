/*
 * Listens for style changes from StyleMonitor. Loading the class builds a button through
 * ButtonFactory with the white color resource and sets up a named logger.
 */
package com.google.android.libraries.navigation.internal.stylelistener;

import com.google.android.libraries.navigation.internal.resources2.ColorRes2;
import com.google.android.libraries.navigation.internal.drawing.ButtonFactory;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.style.StyleMonitor;

public class StyleChangeListener implements StyleMonitor.Listener {
    /**
     * Logger named by a fixed path string and shared by all instances.
     */
    private static final Logger2 LOGGER = Logger2.forName("com/google/android/libraries/navigation/internal/fs/a");

    static {
        ButtonFactory.of(ColorRes2.GOOGLE_WHITE);
    }

    @Override
    public void onStyleChanged(StyleMonitor.Style previous, StyleMonitor.Style current) {
        throw new NoSuchMethodError();
    }

    public static boolean isActive() {
        throw new NoSuchMethodError();
    }
}
