/*
 * Dialog button callback that deletes the captured route through RouteProvider. Only after the
 * delete succeeds does onRouteDeleted pick a replacement active route or refresh the drawer.
 * Errors are cast to Throwable and reported to Crashlytics.
 */
package com.eltavo.route_optimiser;

import androidx.annotation.NonNull;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.eltavo.route_optimiser.model.Route;

import java.util.ArrayList;
import java.util.Iterator;

class MainActivity$26 implements MaterialDialog.SingleButtonCallback {
    final MainActivity this$0;
    final String val$firebaseId;
    final Route val$route;
    final ArrayList val$routes;

    MainActivity$26(MainActivity this$0, Route route, ArrayList arrayList, String firebaseId) {
        this.this$0 = this$0;
        this.val$route = route;
        this.val$routes = arrayList;
        this.val$firebaseId = firebaseId;
    }

    static final void logDeleteError(Object error) throws Exception {
        Crashlytics.logException((Throwable) error);
    }

    final void onRouteDeleted(Route route, ArrayList routes, String firebaseId, Object aVoid) throws Exception {
        boolean updatedActive = false;
        Log.e("LOG", "HI!!!!1");
        if (route.equals(this.this$0.activeRoute)) {
            Iterator it = routes.iterator();
            while (it.hasNext()) {
                Route r = (Route) it.next();
                // Takes the first route whose id differs from the deleted one's and stops; if no
                // such route exists, updatedActive stays false.
                if (!r.getFirebaseId().equals(firebaseId)) {
                    this.this$0.setActiveRoute(r, false);
                    updatedActive = true;
                    break;
                }
            }
        }
        // updateDrawer(true) runs only when no replacement was chosen: either the deleted route
        // was not active, or the list held no other route.
        if (!updatedActive) {
            this.this$0.updateDrawer(true);
        }
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // On error only logDeleteError runs, so the active route and the drawer are left as they
        // were.
        RouteProvider.deleteRouteFromFirebase(this.this$0, this.val$route).subscribe(new MainActivity$26$$Lambda$0(this, this.val$route, this.val$routes, this.val$firebaseId), MainActivity$26$$Lambda$1.$instance);
    }
}
