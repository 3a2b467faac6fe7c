/*
 * Animates a view's alpha when the view event fires: dimmed goes to 0.5 after a delay, otherwise
 * it goes back to 1.0 at once.
 */
package com.google.android.libraries.navigation.internal.animation;

import android.view.View;

import com.google.android.libraries.navigation.internal.animation3.Easing;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;

/** Fades a view to a dimmed or full alpha. */
final class FadeCallback implements LayoutProperty.ViewEventHandler {
    private final boolean dimmed;

    @Override
    public final void accept(View view, boolean z) {
        float f = this.dimmed ? 0.5f : 1.0f;
        boolean z2 = this.dimmed;
        // Dimming runs 167 ms after a 2000 ms delay, and undimming runs 250 ms with no delay;
        // AlphaEndListener sets the final alpha at the end.
        view.animate().alpha(f).setInterpolator(Easing.standard).setDuration(z2 ? (long) 167 : 250).setStartDelay(z2 ? (long) 2000 : 0).setListener(new AlphaEndListener(view, f)).start();
    }

    public FadeCallback(boolean z) {
        this.dimmed = z;
    }
}
