/*
 * Both methods are stateless and read the mode through G(); selectLogger asks only the chosen
 * provider for its value.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import com.google.android.libraries.navigation.internal.agw.a_2;
import com.google.android.libraries.navigation.internal.navconfig2.cm_2;
import com.google.android.libraries.navigation.internal.features.r_2;
import com.google.android.libraries.navigation.internal.dispatch.e;
import com.google.android.libraries.navigation.internal.dispatch.g_2;
import com.google.android.libraries.navigation.internal.dispatch.h_2;
import com.google.android.libraries.navigation.internal.dispatch.i_2;

/**
 * Picks the logger to use from whether Clearcut is enabled and from the configured
 * logging mode.
 */
public class LoggerSelector {
    public static i_2 selectLogger(
            a_2<h_2> clientProvider,
            a_2<e> realtimeClientProvider,
            a_2<g_2> multiClientProvider,
            a_2<r_2> eventSinkProvider, boolean isClearcutEnabled) {
        // The flag is taken as given and the mode is read only when it is true, so with the flag
        // false clientProvider is used even under CLEARCUT_ONLY.
        if (isClearcutEnabled) {
            // Example: flag true and mode UE3_AND_CLEARCUT fails this test, so multiClientProvider
            // is used.
            if (eventSinkProvider.a().G()
                    == cm_2.d.CLEARCUT_ONLY) {
                return realtimeClientProvider.a();
            } else {
                return multiClientProvider.a();
            }
        } else {
            return clientProvider.a();
        }
    }

    // True when the configured logging mode includes Clearcut.
    public static boolean usesClearcut(r_2 eventSink) {
        // G() may be called twice, once per comparison; any other mode gives false.
        return eventSink.G()
                        == cm_2.d.CLEARCUT_ONLY
                || eventSink.G()
                        == cm_2.d.UE3_AND_CLEARCUT;
    }
}
