/*
 * Time-picker callback for the route start that stores the picked time as the start location's
 * earliest time, refreshes adapter row 1, resets the step to 1, saves the route and records an
 * analytics event.
 */
package com.eltavo.route_optimiser;

class MainActivity$33$1 implements MainActivity.OnTimeSetListener {
    final MainActivity$33 this$1;

    MainActivity$33$1(MainActivity$33 outer) {
        this.this$1 = outer;
    }

    public void onTimeSet(int time) {
        // A start location must already be set, because a null from getStartLocation would throw
        // here.
        this.this$1.this$0.activeRoute.getStartLocation().setTimeWindowEarliestTime(time);
        this.this$1.this$0.searchRecyclerView.searchWayPointAdapter.notifyItemChanged(1);
        this.this$1.this$0.setStep(1);
        this.this$1.this$0.routeSaver.saveRoute(this.this$1.this$0, this.this$1.this$0.activeRoute);
        MixpanelProvider.track(this.this$1.this$0, "Route Start Time Set");
    }
}
