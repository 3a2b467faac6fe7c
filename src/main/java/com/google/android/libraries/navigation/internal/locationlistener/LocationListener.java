package com.google.android.libraries.navigation.internal.locationlistener;

import com.google.android.libraries.navigation.internal.routing2.AddressInfo;
import com.google.android.libraries.navigation.internal.prompts.RouteResult;

/**
 * An interface for objects that can receive location related events.
 */
public interface LocationListener {
    /**
     * Callback on a route event update.
     */
    void onEvent(RouteResult routeResult);

    /**
     * Callback on region information.
     */
    void onEvent(AddressInfo.RegionType regionInfo);
}
