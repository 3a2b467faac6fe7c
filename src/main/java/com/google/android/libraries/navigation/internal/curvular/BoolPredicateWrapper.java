/*
 * Wraps a bound value so that each application returns its result passed through
 * BoundValues.toBoolean, keeping the wrapped value's constant flag.
 */
package com.google.android.libraries.navigation.internal.curvular;

final class BoolPredicateWrapper implements BoundValue {
    private final BoundValue delegate;

    public BoolPredicateWrapper(BoundValue boundValue) {
        this.delegate = boundValue;
    }

    private final Boolean convert(ViewModel2 model) {
        return BoundValues.toBoolean(delegate.apply(model));
    }

    @Override
    public final Object apply(ViewModel2 model) {
        return convert(model);
    }

    /**
     * Converting does not change constancy, so the delegate's answer is reused.
     */
    @Override
    public final boolean isConstant() {
        return this.delegate.isConstant();
    }
}
