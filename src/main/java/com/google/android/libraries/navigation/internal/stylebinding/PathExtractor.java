/*
 * A view-model binding function that casts the view model to StyleSpecBase and returns
 * TextRowFactory.getGravity for it. It is shared through INSTANCE.
 */
package com.google.android.libraries.navigation.internal.stylebinding;

public final class PathExtractor implements com.google.android.libraries.navigation.internal.curvular.ViewModelFunction {

    /**
     * Built through the int constructor, which ignores its argument.
     */
    public static final PathExtractor INSTANCE = new PathExtractor(0);

    private PathExtractor() {
    }

    public PathExtractor(int i) {
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.ViewModelFunction
    public final Object apply(com.google.android.libraries.navigation.internal.curvular.ViewModel viewModel) {
        return TextRowFactory.getGravity((com.google.android.libraries.navigation.internal.styles.StyleSpecBase) viewModel);
    }

    @Override // com.google.android.libraries.navigation.internal.curvular.ViewModelFunction
    public final boolean isDynamic() {
        return false;
    }
}
