/*
 * Serves as the function passed to retryWhen. Each upstream error becomes a delay timer, and the
 * timer's emission makes retryWhen resubscribe. Once the budget is spent, the error itself ends
 * the stream.
 */
package com.eltavo.route_optimiser.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * For retryWhen: resubscribes after each error, waiting retryDelayMillis, up to maxRetries
 * times; the error after the last retry is passed on.
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, ObservableSource<?>> {

    private final int maxRetries;
    private final int retryDelayMillis;
    /**
     * This counter is never reset, so the limit covers every error this instance has seen.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> errors) {
        return errors.flatMap(throwable -> {
            // With maxRetries 2, the first and second errors each wait retryDelayMillis and then
            // resubscribe, and the third error is re-emitted as the stream's failure.
            if (++retryCount <= maxRetries) {
                return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
            }
            return Observable.error(throwable);
        });
    }
}
