/*
 * Returns the token string of a PageModel to bindings and reports itself non-constant.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel;
import com.google.android.libraries.navigation.internal.model.PageModel;

public final class TokenReader implements BoundValue {
    /**
     * Shared instance built through the int constructor; the int is ignored.
     */
    public static final TokenReader INSTANCE = new TokenReader(0);

    private TokenReader() {
    }

    /**
     * Any view model other than a PageModel fails this cast with ClassCastException.
     */
    @Override
    public final Object apply(ViewModel viewModel) {
        return ((PageModel) viewModel).getToken();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }

    public TokenReader(int i) {
    }
}
