/*
 * Exposes PageModel.getHint() as a BoundValue through a shared INSTANCE. Each apply call reads the
 * property again, and isConstant reports it as variable.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.model.PageModel;

public final class MessageGetterJ implements BoundValue {
    /**
     * Shared instance that is built through the int constructor, which ignores its argument.
     */
    public static final MessageGetterJ INSTANCE = new MessageGetterJ(0);

    private MessageGetterJ() {
    }

    public MessageGetterJ(int i) {
    }

    @Override
    public final Object apply(ViewModel2 input) {
        // A non-PageModel input throws ClassCastException, and a null input throws
        // NullPointerException.
        return ((PageModel)input).getHint();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
