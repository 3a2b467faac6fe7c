/*
 * Lists the keys that AnimationViewBinder.bind switches on to send a bound value to its matching
 * setter. Each constant is a Marker, so PropertyBinder2.create can pair it with a value.
 */
package com.google.android.libraries.navigation.internal.animationview;

import com.google.android.libraries.navigation.internal.curvular.Marker;

/**
 * Animation properties
 */
public enum AnimationProperty implements Marker {
    /**
     * Sets the autoPlay flag on the view's attach listener, which decides whether a loaded source
     * starts playing by itself.
     */
    AUTO_PLAY,
    /**
     * @see com.google.android.libraries.navigation.internal.animation.Content#applyLoop()
     */
    LOOP,
    /**
     * The bound value must be an ImageView.ScaleType.
     */
    SCALE_TYPE,
    /**
     * The bound value is an AnimationSource, or null to clear the current source.
     */
    LOADER,
    /**
     * @see com.google.android.libraries.navigation.internal.animation.Content#applyTextDelegate()
     */
    TEXT_DELEGATE_FACTORY,
    /**
     * @see com.google.android.libraries.navigation.internal.animation.Content#applyFontAssetDelegate()
     */
    FONT_ASSET_DELEGATE,
    /**
     * @see com.google.android.libraries.navigation.internal.animation.Content#applyImageAssetDelegate()
     */
    IMAGE_ASSET_DELEGATE,
    /**
     * @see com.google.android.libraries.navigation.internal.animation.Content#applyAnimatorListener()
     */
    ANIMATOR_LISTENER,
    /**
     * @see com.google.android.libraries.navigation.internal.animation.Content#applyCompositionLoadedListener()
     */
    COMPOSITION_LOADED_LISTENER,
    /**
     * @see com.google.android.libraries.navigation.internal.animation.Content#applyFailureListener()
     */
    FAILURE_LISTENER,
}
