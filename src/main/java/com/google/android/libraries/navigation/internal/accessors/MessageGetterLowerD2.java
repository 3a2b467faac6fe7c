/*
 * Exposes PageModel.getSecondaryPoint() as a BoundValue through a shared INSTANCE, which is the
 * same read that MessageGetterLowerD performs. Each apply call reads the property again, and
 * isConstant reports it as variable.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.model.PageModel;

/**
 * ViewModel property getter.
 */
public final class MessageGetterLowerD2 implements BoundValue {
    // Instance
    public static final MessageGetterLowerD2 INSTANCE = new MessageGetterLowerD2(0);

    private MessageGetterLowerD2() {
    }

    /**
     * The int argument is ignored; INSTANCE passes 0.
     */
    public MessageGetterLowerD2(int i) {
    }

    @Override
    public final Object apply(ViewModel2 input) {
        // A non-PageModel input throws ClassCastException, and a null input throws
        // NullPointerException at the call.
        return ((PageModel)input).getSecondaryPoint();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
