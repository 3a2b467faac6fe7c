/*
 * A view-model binding function that casts the view model to StyleSpecBase and returns its
 * getHeader value. It is shared through INSTANCE.
 */
package com.google.android.libraries.navigation.internal.stylebinding;

public final class HeaderExtractor implements com.google.android.libraries.navigation.internal.curvular.ViewModelFunction {

    /**
     * Built through the int constructor, which ignores its argument.
     */
    public static final HeaderExtractor INSTANCE = new HeaderExtractor(0);

    private HeaderExtractor() {
    }

    public HeaderExtractor(int i) {
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.ViewModelFunction
    public final Object apply(com.google.android.libraries.navigation.internal.curvular.ViewModel viewModel) {
        return ((com.google.android.libraries.navigation.internal.styles.StyleSpecBase) viewModel).getHeader();
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.ViewModelFunction
    public final boolean isDynamic() {
        return false;
    }
}
