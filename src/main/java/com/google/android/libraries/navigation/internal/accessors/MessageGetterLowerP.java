/*
 * Exposes PageModel.getRangeP() as a BoundValue through a shared INSTANCE. Each apply call reads
 * the property again, and isConstant reports it as variable rather than fixed.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.model.PageModel;

/**
 * ViewModel property getter.
 */
public final class MessageGetterLowerP implements BoundValue {
    // Instance
    public static final MessageGetterLowerP INSTANCE = new MessageGetterLowerP(0);

    private MessageGetterLowerP() {
    }

    /**
     * The int argument is ignored; INSTANCE passes 0.
     */
    public MessageGetterLowerP(int i) {
    }

    @Override
    public final Object apply(ViewModel2 input) {
        // A non-PageModel input throws ClassCastException, and a null input throws
        // NullPointerException at the call.
        return ((PageModel)input).getRangeP();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
