/*
 * Listens to a tap-target hint. A long press runs the default handling, then opens the options for
 * the active route's first waypoint, taken from getWaypoints, and does nothing when the list is
 * empty.
 */
package com.eltavo.route_optimiser;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.eltavo.route_optimiser.model.Waypoint;

class MainActivity$58 extends TapTargetView.Listener {
    final /* synthetic */ MainActivity this$0;

    MainActivity$58(MainActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onTargetLongClick(TapTargetView view) {
        super.onTargetLongClick(view);
        if (!this.this$0.activeRoute.getWaypoints().isEmpty()) {
            this.this$0.showWaypointsOptions((Waypoint) this.this$0.activeRoute.getWaypoints().get(0));
        }
    }
}
