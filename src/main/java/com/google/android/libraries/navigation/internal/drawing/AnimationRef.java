/*
 * Declares a single method through which callers obtain an Android Animation.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.view.animation.Animation;

/** An animation factory. */
public interface AnimationRef {
  Animation createAnimation();
}
