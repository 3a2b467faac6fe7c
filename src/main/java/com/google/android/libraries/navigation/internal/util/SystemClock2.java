/*
 * Clock2 whose now() reads AnimationUtils.currentAnimationTimeMillis, a time in milliseconds.
 */
package com.google.android.libraries.navigation.internal.util;

import android.view.animation.AnimationUtils;

public final class SystemClock2 implements Clock2 {
    @Override
    public final long now() {
        return AnimationUtils.currentAnimationTimeMillis();
    }
}
