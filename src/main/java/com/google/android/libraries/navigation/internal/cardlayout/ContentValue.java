/*
 * Singleton bound value that reports whether the CardModel uses the primary text size; buildLayout
 * passes it to PropertyBinder2.select to pick the title's text size.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.CardModel;

public final class ContentValue implements BoundValue {
    public static final ContentValue INSTANCE = new ContentValue(0);

    private ContentValue() {}

    /**
     * The boolean result is boxed to Object; a non-CardModel view model throws ClassCastException.
     */
    @Override
    public final Object apply(ViewModel2 viewModel) {
        return ((CardModel) viewModel).usesPrimaryTextSize();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public ContentValue(int i) {}
}
