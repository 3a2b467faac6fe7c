/*
 * Map tiers; TIER_UNSPECIFIED is held until a tier is resolved.
 */
package com.google.android.libraries.navigation.internal.acn;

public enum ec_2 {
  TIER_UNSPECIFIED,
  TIER_BASIC,
  TIER_PREMIUM,
}
