/*
 * Creates two CoreMaps flag handles once in a static block, each given false, and returns their
 * current values from the two CoreMapsFlagValues methods. Each method reads through its handle on
 * every call and unboxes the Boolean.
 */
package com.google.android.libraries.navigation.internal.aha;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.flags2.ar;
import com.google.android.libraries.navigation.internal.flags2.at;

/**
 * This class provides the default values for the experiment flags related to CoreMaps.
 */
public final class CoreMapsFlagDefaults implements CoreMapsFlagValues {

  private static final ar<Boolean> enableCalloutToBeNonClobbering;
  private static final ar<Boolean> enableManagedThreadCommunicationLabeler;

  static {
    at flags = new at("com.google.android.gms.maps")
            .a(dq.a(
                "MAPS_API",
                "GMM_REALTIME_COUNTERS"))
            .a();

    // Each getter below returns the handle of the same name, so fields, keys and methods
    // correspond one to one.
    enableCalloutToBeNonClobbering = flags.a(
        "CoreMaps__enable_callout_to_be_non_clobbering",
        false);
    enableManagedThreadCommunicationLabeler = flags.a(
        "CoreMaps__enable_managed_thread_communication_labeler",
        false);
  }

  @Override public boolean enableCalloutToBeNonClobbering() {
    return enableCalloutToBeNonClobbering.a().booleanValue();
  }

  @Override public boolean enableManagedThreadCommunicationLabeler() {
    return enableManagedThreadCommunicationLabeler.a().booleanValue();
  }
}
