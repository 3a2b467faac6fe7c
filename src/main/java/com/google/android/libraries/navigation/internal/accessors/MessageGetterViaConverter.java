/*
 * Derives a bound value by casting the view model to PageModel and passing it to
 * ProtoValueConverters.MessageConverterG.convert, through a shared INSTANCE. The conversion runs
 * again on every apply call, and isConstant reports the result as variable.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.model.PageModel;

/**
 * BoundValue whose value is computed by {@link ProtoValueConverters.MessageConverterG}.
 */
public final class MessageGetterViaConverter implements BoundValue {
    // Instance
    public static final MessageGetterViaConverter INSTANCE = new MessageGetterViaConverter(0);

    private MessageGetterViaConverter() {
    }

    /**
     * The int argument is ignored; INSTANCE passes 0.
     */
    public MessageGetterViaConverter(int i) {
    }

    @Override
    public final Object apply(ViewModel2 input) {
        // The cast throws ClassCastException if the input is not a PageModel.
        return ProtoValueConverters.MessageConverterG.convert((PageModel) input);
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
