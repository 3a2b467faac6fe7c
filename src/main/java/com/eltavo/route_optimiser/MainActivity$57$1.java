/*
 * Receives the result of loading a shared route. A found route is tracked and shown in a
 * confirmation dialog, whose Import button passes it on to MainActivity$57$1$1. A missing route
 * gets a toast.
 */
package com.eltavo.route_optimiser;

import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eltavo.route_optimiser.model.Route;

class MainActivity$57$1 implements RouteProvider.OnSharedRouteReadyListener {
    final /* synthetic */ MainActivity$57 this$1;

    MainActivity$57$1(MainActivity$57 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onRouteReady(Route route) {
        MainActivity.access$200(this.this$1.this$0).track("Import Route Confirmation Dialog");
        // A null or empty title falls back to "Import Route", so the dialog always has a heading.
        String title = (route.getTitle() == null || route.getTitle().isEmpty()) ? "Import Route" : route.getTitle();
        new MaterialDialog.Builder(this.this$1.this$0).title(title).content("Are you sure you want to import this route?").positiveText("Import Route").negativeText("Cancel").onPositive(new MainActivity$57$1$1(this, route)).show();
    }

    @Override
    public void onRouteDoesNotExist() {
        Toast.makeText(this.this$1.this$0, "Route does not exist or has expired", 1).show();
    }
}
