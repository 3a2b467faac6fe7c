/*
 * Exposes PageModel.getRangeM() as a BoundValue through a shared INSTANCE. Each apply call reads
 * the property again, and isConstant reports it as variable rather than fixed.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.model.PageModel;

/**
 * ViewModel property getter.
 */
public final class MessageGetterLowerM implements BoundValue {
    // Instance
    public static final MessageGetterLowerM INSTANCE = new MessageGetterLowerM(0);

    private MessageGetterLowerM() {
    }

    /**
     * The int argument is ignored; INSTANCE passes 0.
     */
    public MessageGetterLowerM(int i) {
    }

    @Override
    public final Object apply(ViewModel2 input) {
        // A non-PageModel input throws ClassCastException, and a null input throws
        // NullPointerException at the call.
        return ((PageModel)input).getRangeM();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
