/*
 * Text-input dialog callback that renames the captured route to the entered text and saves it.
 * onRouteSaved then reloads the route and refreshes the drawer, and failures are logged to
 * Crashlytics.
 */
package com.eltavo.route_optimiser;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.eltavo.route_optimiser.model.Route;

class MainActivity$17 implements MaterialDialog.InputCallback {
    final MainActivity this$0;
    final Route val$route;

    MainActivity$17(MainActivity this$0, Route route) {
        this.this$0 = this$0;
        this.val$route = route;
    }

    static final void logInputError(Throwable e) throws Exception {
        Crashlytics.logException(e);
    }

    /**
     * The saved Route argument is ignored; every successful save triggers loadFirebaseRoute(false)
     * and then updateDrawer(true).
     */
    final void onRouteSaved(Route route) throws Exception {
        this.this$0.loadFirebaseRoute(false);
        this.this$0.updateDrawer(true);
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        this.val$route.setTitle(input.toString());
        this.this$0.routeSaver.saveRouteWithResult(this.this$0, this.val$route).subscribe(new MainActivity$17$$Lambda$0(this), MainActivity$17$$Lambda$1.$instance);
    }
}
