package com.google.android.libraries.navigation.internal.animationview;

import com.google.android.libraries.navigation.internal.animation.Content;
import com.google.android.libraries.navigation.internal.curvular.BindingVisitor;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.layout.BoundProperty;
import com.google.android.libraries.navigation.internal.layout.TypedViewSpec;
import com.google.android.libraries.navigation.internal.layout.ViewProperty;
import com.google.android.libraries.navigation.internal.layout.ViewSpec;

/**
 * Common animation properties.
 */
public final class AnimationProperties {

    private static final BindingVisitor BINDER = new AnimationViewBinder();

    @SafeVarargs
    public static <T extends ViewModel2> ViewSpec<T> combine(ViewProperty<T>... properties) {
        return new TypedViewSpec<>(Content.class, properties);
    }

    /**
     * Constructs animation loop properties.
     *
     * @param loop whether the animation loops
     * @return animation loop properties
     */
    public static <T extends ViewModel2> BoundProperty<T> createLoopProperty(Boolean loop) {
        return PropertyBinder2.create(AnimationProperty.LOOP, loop, BINDER);
    }

    /**
     * Constructs the animation loader properties.
     *
     * @param loader loader for animation data
     * @return animation loader properties
     */
    public static <T extends ViewModel2> BoundProperty<T> createLoaderProperty(AnimationSource loader) {
        return PropertyBinder2.create(AnimationProperty.LOADER, loader, BINDER);
    }
}
