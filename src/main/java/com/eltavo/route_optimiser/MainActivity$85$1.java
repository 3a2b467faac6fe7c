/*
 * Handles the positive button of an import dialog. It clears the route's Firebase id and saves the
 * route through routeSaver. When the save emits, on the main thread, the emitted route becomes
 * active, is reloaded and the drawer is refreshed. Save errors go to Crashlytics.
 */
package com.eltavo.route_optimiser;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.eltavo.route_optimiser.model.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

class MainActivity$85$1 implements MaterialDialog.SingleButtonCallback {
    final /* synthetic */ Route val$route;
    final /* synthetic */ MainActivity$85 this$1;

    MainActivity$85$1(MainActivity$85 this$1, Route route) {
        this.this$1 = this$1;
        this.val$route = route;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        this.val$route.setFirebaseId(null);
        // The active id comes from the route the save emits, not from val$route, so it is whatever
        // id the saver assigned.
        this.this$1.this$0.routeSaver.saveRouteWithResult(this.this$1.this$0, this.val$route).observeOn(AndroidSchedulers.mainThread()).subscribe(route -> {
            this.this$1.this$0.preferences.edit().putString("active_route_id", route.getFirebaseId()).commit();
            this.this$1.this$0.loadFirebaseRoute(true);
            this.this$1.this$0.updateDrawer(true);
        }, throwable -> Crashlytics.logException(throwable));
        // This subscription starts at once, independently of the save, so the two may finish in
        // either order. Only subscribers are tracked, and a tracking exception is swallowed.
        SubscriptionUtils.hasSubscription(this.this$1.this$0, this.this$1.this$0.bp).observeOn(AndroidSchedulers.mainThread()).subscribe(hasSubscription -> {
            if (hasSubscription.booleanValue()) {
                try {
                    MixpanelProvider.track(this.this$1.this$0, "Route Imported", new JSONObject().put("Has Subscription", hasSubscription.booleanValue()));
                } catch (Exception e) {
                }
            }
        }, throwable -> Crashlytics.logException(throwable));
    }
}
