/*
 * Creates three MapCapabilitiesGating flag handles in one static block, each given false, and
 * returns their current values from the three GatingFlagValues methods. The handles are static, so
 * every GatingFlagDefaults object shares them, and each getter reads through its handle on every
 * call.
 */
package com.google.android.libraries.navigation.internal.aha;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.flags2.ar;
import com.google.android.libraries.navigation.internal.flags2.at;

/**
 * This class provides the default values for the gating experiment flags.
 */
public final class GatingFlagDefaults implements GatingFlagValues {

  private static final ar<Boolean> capabilitiesGatingEnabled;
  private static final ar<Boolean> cloudStylingConformToTierEnabled;
  private static final ar<Boolean> mapTierDetectionEnabled;

  static {
    at flags = new at("com.google.android.gms.maps")
            .a(dq.a(
                "MAPS_API",
                "GMM_REALTIME_COUNTERS"))
            .a();

    // Each field is named after its key suffix, and the getter at the end of the class reads that
    // field, so adding a flag needs a key, a field and a getter.
    capabilitiesGatingEnabled = flags.a(
        "MapCapabilitiesGating__capabilities_gating_enabled",
        false);
    cloudStylingConformToTierEnabled = flags.a(
        "MapCapabilitiesGating__cloud_styling_conform_to_tier_enabled",
        false);
    mapTierDetectionEnabled = flags.a(
        "MapCapabilitiesGating__map_tier_detection_enabled",
        false);
  }

  @Override public boolean isCapabilitiesGatingEnabled() {
    return capabilitiesGatingEnabled.a().booleanValue();
  }

  @Override public boolean isCloudStylingConformToTierEnabled() {
    return cloudStylingConformToTierEnabled.a().booleanValue();
  }

  @Override public boolean isMapTierDetectionEnabled() {
    return mapTierDetectionEnabled.a().booleanValue();
  }
}
