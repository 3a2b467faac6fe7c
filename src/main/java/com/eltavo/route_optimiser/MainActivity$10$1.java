/*
 * Dialog button callback that deletes the captured route and, if it was the active route, switches
 * the active route to another entry of the captured list before refreshing the drawer.
 */
package com.eltavo.route_optimiser;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltavo.route_optimiser.model.Route;

import java.util.ArrayList;
import java.util.Iterator;

class MainActivity$10$1 implements MaterialDialog.SingleButtonCallback {
    final MainActivity$10 this$1;
    final Route val$route;
    final ArrayList val$routes;

    MainActivity$10$1(MainActivity$10 this$1, Route route, ArrayList arrayList) {
        this.this$1 = this$1;
        this.val$route = route;
        this.val$routes = arrayList;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        RouteProvider.deleteRouteFromFirebase(this.val$route);
        if (this.val$route.equals(this.this$1.this$0.activeRoute)) {
            Iterator it = this.val$routes.iterator();
            // No break here, so setActiveRoute runs for each other route and the last one in list
            // order stays active; a list holding only the deleted route leaves the active route
            // unchanged.
            while (it.hasNext()) {
                Route r = (Route) it.next();
                if (!r.getFirebaseId().equals(this.val$route.getFirebaseId())) {
                    this.this$1.this$0.setActiveRoute(r);
                }
            }
        }
        this.this$1.this$0.updateDrawer();
    }
}
