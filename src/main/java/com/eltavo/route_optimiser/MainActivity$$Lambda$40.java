/*
 * Dialog submit listener that, on each submit, calls the held activity's
 * _lambda$clearDoneWaypoints$52$MainActivity with no arguments.
 */
package com.eltavo.route_optimiser;

final class MainActivity$$Lambda$40 implements SatisfactionDialog.OnDialogSubmitListener {
    private final MainActivity activity;

    MainActivity$$Lambda$40(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit() {
        this.activity._lambda$clearDoneWaypoints$52$MainActivity();
    }
}
