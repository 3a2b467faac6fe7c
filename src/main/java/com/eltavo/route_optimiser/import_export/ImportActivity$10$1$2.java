/*
 * UI-thread Runnable used when every row resolved: it asks the activity to build the route list
 * from the parent's shared waypoints.
 */
package com.eltavo.route_optimiser.import_export;

class ImportActivity$10$1$2 implements Runnable {
    final ImportActivity$10$1 parent;

    ImportActivity$10$1$2(ImportActivity$10$1 importActivity$10$1) {
        this.parent = importActivity$10$1;
    }

    @Override
    public void run() {
        this.parent.parent.activity.createRouteList(this.parent.parent.waypoints);
    }
}
