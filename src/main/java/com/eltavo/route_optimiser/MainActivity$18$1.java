/*
 * Time-picker listener that sets the earliest time of the active route's start location, refreshes
 * the waypoint list, returns to step 1, saves the route to Firebase and tracks an event.
 */
package com.eltavo.route_optimiser;

class MainActivity$18$1 implements MainActivity.OnTimeSetListener {
    final MainActivity$18 this$1;

    MainActivity$18$1(MainActivity$18 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onTimeSet(int time) {
        this.this$1.this$0.activeRoute.getStartLocation().setTimeWindowEarliestTime(time);
        MainActivity.access$2200(this.this$1.this$0).searchWayPointAdapter.notifyDataSetChanged();
        this.this$1.this$0.setStep(1);
        RouteProvider.saveRouteToFirebase(this.this$1.this$0.activeRoute);
        MainActivity.access$200(this.this$1.this$0).track("Route Start Time Set");
    }
}
