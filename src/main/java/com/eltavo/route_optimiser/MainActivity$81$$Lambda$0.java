/*
 * Bridges a save-with-path callback to MainActivity$81. It forwards the string captured at
 * creation, plus the saved route id and path, to _lambda$onInput$1$MainActivity$81.
 */
package com.eltavo.route_optimiser;

final /* synthetic */ class MainActivity$81$$Lambda$0 implements RouteProvider.OnRouteSavedWithPathListener {
    private final /* synthetic */ MainActivity$81 arg$1;
    private final /* synthetic */ String arg$2;

    MainActivity$81$$Lambda$0(MainActivity$81 outer, String captured) {
        this.arg$1 = outer;
        this.arg$2 = captured;
    }

    @Override
    public void onRouteSaved(String routeId, String path) {
        this.arg$1._lambda$onInput$1$MainActivity$81(this.arg$2, routeId, path);
    }
}
