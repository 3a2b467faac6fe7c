/*
 * Supplies a RouteRequest asynchronously through a ListenableFuture. The call takes no arguments.
 */
package com.google.android.libraries.navigation.internal.routes3;

import com.google.android.libraries.navigation.internal.abh.ListenableFuture;

public interface RouteRequestSupplier {
    ListenableFuture<RouteProtos.RouteRequest> fetchRouteRequest();
}
