/*
 * Error Consumer that hands each Throwable to MainActivity.onSubmitError along with the Boolean
 * and SatisfactionDialog.OnDialogSubmitListener captured when it was built.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$62 implements Consumer {
    private final MainActivity arg$1;
    /**
     * Held as a boxed Boolean, so it can be null, and it is passed to onSubmitError exactly as
     * captured.
     */
    private final Boolean arg$2;
    private final SatisfactionDialog.OnDialogSubmitListener arg$3;

    MainActivity$$Lambda$62(MainActivity mainActivity, Boolean bool, SatisfactionDialog.OnDialogSubmitListener onDialogSubmitListener) {
        this.arg$1 = mainActivity;
        this.arg$2 = bool;
        this.arg$3 = onDialogSubmitListener;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.arg$1.onSubmitError(this.arg$2, this.arg$3, (Throwable) obj);
    }
}
