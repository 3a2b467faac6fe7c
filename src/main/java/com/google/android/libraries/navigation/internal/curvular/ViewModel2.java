/*
 * Base type for view models, with a shared NONE instance, the click action type that
 * ModelClickListener invokes, a Defaults singleton and an optional label.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.view.View;

import com.google.android.libraries.navigation.SubclassesAreGetClassed;

@SubclassesAreGetClassed
public interface ViewModel2 {
    public static final ViewModel2 NONE = new ViewModel2() {
    };

    @Deprecated
    public interface ViewAction<T extends ViewModel2> {
        void invoke(T t, View view);
    }

    public static class Defaults {
        public static final Defaults INSTANCE = new Defaults();
    }

    public interface Labeled {
        String getLabel();
    }
}
