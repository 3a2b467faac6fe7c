/*
 * Callbacks for an interactive controller: attach, detach, and receiving a route leg event.
 */
package com.google.android.libraries.navigation.internal.mapviews;

import com.google.android.libraries.navigation.internal.routing3.RouteLeg2;
import com.google.android.libraries.navigation.internal.ui.InteractiveController;

public interface InteractiveListener extends InteractiveController {
    void onAttach();

    void onDetach();

    void onEvent(RouteLeg2 event);
}
