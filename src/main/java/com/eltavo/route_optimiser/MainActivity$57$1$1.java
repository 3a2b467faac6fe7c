/*
 * Handles the Import button of the import confirmation dialog. If access$4800 reports a
 * subscription, the route is saved to Firebase and MainActivity$57$1$1$1 finishes the work once
 * the save completes. Otherwise the dialog saying a subscription is required is shown.
 */
package com.eltavo.route_optimiser;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltavo.route_optimiser.model.Route;

import org.json.JSONObject;

class MainActivity$57$1$1 implements MaterialDialog.SingleButtonCallback {
    final /* synthetic */ Route val$route;
    final /* synthetic */ MainActivity$57$1 this$2;

    MainActivity$57$1$1(MainActivity$57$1 this$2, Route route) {
        this.this$2 = this$2;
        this.val$route = route;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        boolean hasSubscription = MainActivity.access$4800(this.this$2.this$1.this$0, false);
        if (hasSubscription) {
            RouteProvider.saveRouteToFirebase(this.val$route, new MainActivity$57$1$1$1(this));
        } else {
            this.this$2.this$1.this$0.showSharingRoutesRequiresSubscriptionDialog();
        }
        // The import is tracked in both branches, with the subscription flag. Any exception from
        // building the JSON or from tracking is swallowed, so the click itself never throws.
        try {
            MainActivity.access$200(this.this$2.this$1.this$0).track("Route Imported", new JSONObject().put("Has Subscription", hasSubscription));
        } catch (Exception e) {
        }
    }
}
