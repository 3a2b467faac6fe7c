/*
 * RxJava Consumer holding an activity and a SatisfactionDialog.OnDialogSubmitListener.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$25 implements Consumer {
    private final MainActivity activity;
    private final SatisfactionDialog.OnDialogSubmitListener listener;

    MainActivity$$Lambda$25(MainActivity activity, SatisfactionDialog.OnDialogSubmitListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void accept(Object value) throws Exception {
        // Each emitted value is cast to Boolean and passed, together with the same listener object
        // every time, to _lambda$showFeedbackDialog$37$MainActivity.
        this.activity._lambda$showFeedbackDialog$37$MainActivity(this.listener, (Boolean) value);
    }
}
