/*
 * Runs after an imported route has been saved: it stores that route's Firebase id as
 * active_route_id, then calls access$1000 with true and refreshes the drawer.
 */
package com.eltavo.route_optimiser;

class MainActivity$57$1$1$1 implements RouteProvider.OnRouteSavedListener {
    final /* synthetic */ MainActivity$57$1$1 this$3;

    MainActivity$57$1$1$1(MainActivity$57$1$1 this$3) {
        this.this$3 = this$3;
    }

    @Override
    public void onRouteSaved(String routeId) {
        MainActivity.access$600(this.this$3.this$2.this$1.this$0).edit().putString("active_route_id", this.this$3.val$route.getFirebaseId()).commit();
        MainActivity.access$1000(this.this$3.this$2.this$1.this$0, true);
        this.this$3.this$2.this$1.this$0.updateDrawer();
    }
}
