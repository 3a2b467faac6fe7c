/*
 * Exposes PageModel.isExpanded() as a BoundValue through a shared INSTANCE, which is the same read
 * that MessageGetterLowerR1 performs. Each apply call reads the property again, and isConstant
 * reports it as variable.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.model.PageModel;

/**
 * ViewModel property getter.
 */
public final class MessageGetterLowerR2 implements BoundValue {
    // Instance
    public static final MessageGetterLowerR2 INSTANCE = new MessageGetterLowerR2(0);

    private MessageGetterLowerR2() {
    }

    /**
     * The int argument is ignored; INSTANCE passes 0.
     */
    public MessageGetterLowerR2(int i) {
    }

    @Override
    public final Object apply(ViewModel2 input) {
        // A non-PageModel input throws ClassCastException, and a null input throws
        // NullPointerException at the call.
        return ((PageModel)input).isExpanded();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
