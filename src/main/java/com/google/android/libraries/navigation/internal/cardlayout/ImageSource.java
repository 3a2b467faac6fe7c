/*
 * Singleton bound value giving the CardModel's icon to the SRC property of the leading 24-by-24
 * image view in buildLayout.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.CardModel;

public final class ImageSource implements BoundValue {
    public static final ImageSource INSTANCE = new ImageSource(0);

    private ImageSource() {}

    /**
     * Whatever getIcon returns is passed on as Object, with no further conversion.
     */
    @Override
    public final Object apply(ViewModel2 viewModel) {
        return ((CardModel) viewModel).getIcon();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public ImageSource(int i) {}
}
