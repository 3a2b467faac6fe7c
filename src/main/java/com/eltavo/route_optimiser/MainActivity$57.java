/*
 * Listens to a tap-target hint. A tap on the target runs the default handling, then toggles the
 * done state of the active route's first ordered waypoint, and does nothing when there are none.
 */
package com.eltavo.route_optimiser;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.eltavo.route_optimiser.model.Waypoint;

class MainActivity$57 extends TapTargetView.Listener {
    final /* synthetic */ MainActivity this$0;

    MainActivity$57(MainActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onTargetClick(TapTargetView view) {
        super.onTargetClick(view);
        if (this.this$0.activeRoute.getOrderedWaypoints().size() > 0) {
            this.this$0.toggleDone((Waypoint) this.this$0.activeRoute.getOrderedWaypoints().get(0));
        }
    }
}
