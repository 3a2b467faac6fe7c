/*
 * A static helper that builds an Insetter for the sides chosen by four booleans.
 */
package app.insets;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import dev.chrisbanes.insetter.Insetter;
import dev.chrisbanes.insetter.Side;

/**
 * The bindings' inset helper: pads a view by the system bars' insets on the chosen sides.
 */
public final class InsetsHelper {

    private InsetsHelper() {
    }

    public static void applyInsetsPadding(View view, boolean left, boolean top, boolean right, boolean bottom) {
        int sides = Side.create(left, top, right, bottom);
        // With all four sides false nothing is installed, so the view keeps its padding and gets
        // no insets listener.
        if (sides == Side.NONE) {
            return;
        }
        Insetter.builder().padding(WindowInsetsCompat.Type.systemBars(), sides).applyToView(view);
    }
}
