/*
 * Exposes PageModel.getRangeN() as a BoundValue through a shared INSTANCE. Each apply call reads
 * the property again, and isConstant reports it as variable rather than fixed.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.model.PageModel;

/**
 * ViewModel property getter.
 */
public final class MessageGetterLowerN implements BoundValue {
    // Instance
    public static final MessageGetterLowerN INSTANCE = new MessageGetterLowerN(0);

    private MessageGetterLowerN() {
    }

    /**
     * The int argument is ignored; INSTANCE passes 0.
     */
    public MessageGetterLowerN(int i) {
    }

    @Override
    public final Object apply(ViewModel2 input) {
        // A non-PageModel input throws ClassCastException, and a null input throws
        // NullPointerException at the call.
        return ((PageModel)input).getRangeN();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
