/*
 * Text-input dialog callback that creates a route titled with the entered text and saves it. On
 * success it stores the saved route's Firebase id under active_route_id in default
 * SharedPreferences, reloads the route and refreshes the drawer; save errors go to Crashlytics.
 */
package com.eltavo.route_optimiser;

import android.preference.PreferenceManager;
import androidx.annotation.NonNull;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.eltavo.route_optimiser.model.Route;

class MainActivity$16 implements MaterialDialog.InputCallback {
    final MainActivity this$0;

    MainActivity$16(MainActivity this$0) {
        this.this$0 = this$0;
    }

    static final void logInputError(Throwable e) throws Exception {
        Crashlytics.logException(e);
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        Route newRoute = new Route();
        newRoute.setTitle(input.toString());
        this.this$0.routeSaver.saveRouteWithResult(this.this$0, newRoute).subscribe(savedRoute -> {
            Log.e("LOG", "New route returned");
            // commit writes synchronously, so the new id is already in preferences when
            // loadFirebaseRoute(true) is called on the next line.
            PreferenceManager.getDefaultSharedPreferences(this$0).edit()
                    .putString("active_route_id", savedRoute.getFirebaseId()).commit();
            this$0.loadFirebaseRoute(true);
            this$0.updateDrawer(true);
        }, MainActivity$16$$Lambda$1.$instance);
    }
}
