/*
 * Declares a single asynchronous operation. It takes settings, directions options, a Navigation
 * message, an existing Directions message and an int of flags, and returns a future Directions
 * result. The meaning of flags is not defined by this interface.
 */
package com.google.android.libraries.navigation.internal.routes3;

import com.google.android.libraries.navigation.internal.abh.ListenableFuture;
import com.google.android.libraries.navigation.internal.navconfig2.DirectionsOptions;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos;
import com.google.android.libraries.navigation.internal.settings.SettingsProto;

public interface RouteCalculator {

    ListenableFuture<TransitProtos.Directions> calculate(SettingsProto.Settings2 params,
                                           DirectionsOptions options,
                                           TransitProtos.Navigation trafficTableOrNull,
                                           TransitProtos.Directions directions, int flags);
}
