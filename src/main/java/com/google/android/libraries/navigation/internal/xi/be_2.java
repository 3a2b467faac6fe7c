/*
 * Finishes bb_2's slide-out: it empties the slot container and resets its Y translation to 0 so a
 * later slide-in starts from rest. For SECONDARY_HEADER it sets the flag on bb_2.c back to false,
 * when that model exists.
 */
package com.google.android.libraries.navigation.internal.xi;

import android.animation.Animator;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.CustomControlPosition;

final class be_2 extends bb_2.a_2 {
    private final ViewGroup a;
    private final CustomControlPosition b;
    private final bb_2 c;

    public be_2(bb_2 owner, ViewGroup viewGroup, CustomControlPosition customControlPosition) {
        this.c = owner;
        this.a = viewGroup;
        this.b = customControlPosition;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.a.removeAllViews();
        this.a.setTranslationY(0.0f);
        if (this.b == CustomControlPosition.SECONDARY_HEADER) {
            cg_2 compassState = this.c.c;
            if (compassState != null) {
                Boolean secondaryHeader = false;
                compassState.a(secondaryHeader);
            }
        }
    }
}
