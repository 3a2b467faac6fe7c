package com.google.android.libraries.navigation.internal.threading;

/** A FutureCallback that accepts results only after a successful future. */
class ConsumerFutureCallback<T> extends LoggingFutureCallback<T> {
    /**
     * Receives successful results only; failures go to the inherited logging.
     */
    private final ResultConsumer<? super T> consumer;

    public ConsumerFutureCallback(ResultConsumer<? super T> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onSuccess(T result) {
        // Replaces the inherited no-op, while onFailure still logs.
        consumer.accept(result);
    }
}
