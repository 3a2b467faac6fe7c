/*
 * A view-model binding function that casts the view model to StyleSpecBase and returns its
 * getDistance value. It is shared through INSTANCE.
 */
package com.google.android.libraries.navigation.internal.stylebinding;

public final class DistanceExtractor implements com.google.android.libraries.navigation.internal.curvular.ViewModelFunction {

    /**
     * Built through the int constructor, which ignores its argument.
     */
    public static final DistanceExtractor INSTANCE = new DistanceExtractor(0);

    private DistanceExtractor() {
    }

    public DistanceExtractor(int i) {
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.ViewModelFunction
    public final Object apply(com.google.android.libraries.navigation.internal.curvular.ViewModel viewModel) {
        return ((com.google.android.libraries.navigation.internal.styles.StyleSpecBase) viewModel).getDistance();
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.ViewModelFunction
    public final boolean isDynamic() {
        return false;
    }
}
