package com.google.android.libraries.navigation.internal.threading;

/** A FutureCallback that accepts results only after a successful future. */
final class SuccessOnlyFutureCallback<T> extends ConsumerFutureCallback<T> {
    public SuccessOnlyFutureCallback(ResultConsumer<T> consumer) {
        super(consumer);
    }

    /**
     * Overrides the inherited logging, so failures reach neither the log nor the consumer.
     */
    @Override
    public final void onFailure(Throwable t) {
        // Nothing to do.
    }
}
