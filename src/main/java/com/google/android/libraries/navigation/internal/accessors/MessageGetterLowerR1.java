/*
 * Exposes PageModel.isExpanded() as a BoundValue through a shared INSTANCE, which is the same read
 * that MessageGetterLowerR2 performs. Each apply call reads the property again, and isConstant
 * reports it as variable.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.model.PageModel;

/**
 * ViewModel property getter.
 */
public final class MessageGetterLowerR1 implements BoundValue {
    // Instance
    public static final MessageGetterLowerR1 INSTANCE = new MessageGetterLowerR1(0);

    private MessageGetterLowerR1() {
    }

    /**
     * The int argument is ignored; INSTANCE passes 0.
     */
    public MessageGetterLowerR1(int i) {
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
