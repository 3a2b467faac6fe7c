/*
 * Time-picker listener that sets the latest time of the captured waypoint's window and rolls it
 * into the next day when needed. It then refreshes the waypoint list, returns to step 1, saves the
 * active route and tracks an event.
 */
package com.eltavo.route_optimiser;

class MainActivity$23$1 implements MainActivity.OnTimeSetListener {
    final MainActivity$23 this$1;

    MainActivity$23$1(MainActivity$23 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onTimeSet(int time) {
        this.this$1.val$waypoint.setTimeWindowLatestTime(time);
        // A latest time before the earliest time means the window ends on the next day
        if (this.this$1.val$waypoint.getTimeWindowEarliestTime() > this.this$1.val$waypoint.getTimeWindowLatestTime()) {
            // Adds one day in seconds: earliest 79200 with picked latest 7200 gives 93600. Equal
            // times are not rolled over.
            this.this$1.val$waypoint.setTimeWindowLatestTime(this.this$1.val$waypoint.getTimeWindowLatestTime() + 86400L);
        }
        MainActivity.access$2200(this.this$1.this$0).searchWayPointAdapter.notifyDataSetChanged();
        this.this$1.this$0.setStep(1);
        RouteProvider.saveRouteToFirebase(this.this$1.this$0.activeRoute);
        MainActivity.access$200(this.this$1.this$0).track("Time Window Set");
    }
}
