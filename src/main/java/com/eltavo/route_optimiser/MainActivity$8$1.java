/*
 * Handles the route-title input dialog. The entered text becomes the route's title, the route is
 * saved to Firebase without a completion listener, and the drawer is refreshed right after the
 * save call returns.
 */
package com.eltavo.route_optimiser;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eltavo.route_optimiser.model.Route;

class MainActivity$8$1 implements MaterialDialog.InputCallback {
    final /* synthetic */ Route val$route;
    final /* synthetic */ MainActivity$8 this$1;

    MainActivity$8$1(MainActivity$8 this$1, Route route) {
        this.this$1 = this$1;
        this.val$route = route;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        this.val$route.setTitle(input.toString());
        RouteProvider.saveRouteToFirebase(this.val$route);
        this.this$1.this$0.updateDrawer();
    }
}
