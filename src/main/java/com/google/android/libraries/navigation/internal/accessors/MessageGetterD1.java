/*
 * Exposes PageModel.isClickable() as a BoundValue through a shared INSTANCE, which is the same
 * read that MessageGetterD2 to D5 perform. Each apply call reads the property again.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.model.PageModel;

/**
 * ViewModel property getter.
 */
public final class MessageGetterD1 implements BoundValue {
    // Instance
    public static final MessageGetterD1 INSTANCE = new MessageGetterD1(0);

    private MessageGetterD1() {
    }

    /**
     * The int argument is ignored; INSTANCE passes 0.
     */
    public MessageGetterD1(int i) {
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
