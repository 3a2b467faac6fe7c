/*
 * Exposes PageModel.isClickable() as a BoundValue through a shared INSTANCE, which is the same
 * read as in MessageGetterD1, D2, D4 and D5. Each apply call reads the property again.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.model.PageModel;

/**
 * ViewModel property getter.
 */
public final class MessageGetterD3 implements BoundValue {
    // Instance
    public static final MessageGetterD3 INSTANCE = new MessageGetterD3(0);

    private MessageGetterD3() {
    }

    /**
     * The int argument is ignored; INSTANCE passes 0.
     */
    public MessageGetterD3(int i) {
    }

    @Override
    public final Object apply(ViewModel2 input) {
        // A non-PageModel input throws ClassCastException, and a null input throws
        // NullPointerException at the call.
        return ((PageModel)input).isClickable();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
