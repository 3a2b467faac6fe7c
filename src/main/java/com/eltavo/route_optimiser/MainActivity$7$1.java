/*
 * Runs after a route has been saved. The returned route id is committed to the default shared
 * preferences as active_route_id, then access$1000 is called with true and the drawer is
 * refreshed.
 */
package com.eltavo.route_optimiser;

import android.preference.PreferenceManager;

class MainActivity$7$1 implements RouteProvider.OnRouteSavedListener {
    final /* synthetic */ MainActivity$7 this$1;

    MainActivity$7$1(MainActivity$7 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onRouteSaved(String routeId) {
        PreferenceManager.getDefaultSharedPreferences(this.this$1.this$0).edit().putString("active_route_id", routeId).commit();
        MainActivity.access$1000(this.this$1.this$0, true);
        this.this$1.this$0.updateDrawer();
    }
}
