/*
 * Dialog submit listener that, on each submit, calls the held activity's
 * _lambda$clearRoute$51$MainActivity with no arguments.
 */
package com.eltavo.route_optimiser;

final class MainActivity$$Lambda$39 implements SatisfactionDialog.OnDialogSubmitListener {
    private final MainActivity activity;

    MainActivity$$Lambda$39(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit() {
        this.activity._lambda$clearRoute$51$MainActivity();
    }
}
