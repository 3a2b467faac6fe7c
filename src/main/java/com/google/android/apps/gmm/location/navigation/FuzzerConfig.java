package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.collect.CompactMap;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Represents the configuration for a land navigation fuzzer run. */
public final class FuzzerConfig {

  /** Seed for random number generation. Specifying 0 means no random value will be generated. */
  public final long seed;

  /**
   * Specifies override values for specific named values read by the fuzzer. These are used
   * instead of the generated values.
   */
  private final Map<String, String> overrides;

  /**
   * The logger name string is used as given.
   */
  private static final com.google.android.libraries.navigation.internal.logging.Logger2 LOG =
      com.google.android.libraries.navigation.internal.logging.Logger2.forClassName(
          "com/google/android/apps/gmm/location/navigation/n"
      );
  public final String overrideSpec;

  /** Constructs the configuration with the given seed and list of override values. */
  public FuzzerConfig(long seed, String overrideSpec) {
    this.seed = seed;
    this.overrideSpec = overrideSpec;

    // An empty spec shares the empty map; any non-empty spec builds a mutable HashMap.
    if (overrideSpec.isEmpty()) {
      this.overrides = (Map<String, String>) (Map) CompactMap.EMPTY;
      return;
    }

    this.overrides = new HashMap<String, String>();
    // Entries are split on commas and trimmed. Example: "a=1, b = 2" gives a→1 and b→2.
    for (String override
        : com.google.android.libraries.navigation.internal.base.TextSplitter.on(
            com.google.android.libraries.navigation.internal.base.CharPredicate.is(','))
            .trimResults(com.google.android.libraries.navigation.internal.base.WhitespacePredicate.INSTANCE)
            .split((CharSequence) overrideSpec)) {
      List<String> overridePair =
          com.google.android.libraries.navigation.internal.base.TextSplitter.on("=")
              .trimResults(com.google
                  .android.libraries.navigation.internal.base.WhitespacePredicate.INSTANCE)
              .splitToList(override);
      // Each entry needs exactly one '='; "a", "a=1=2" or an empty entry from ",," throws.
      if (overridePair.size() != 2) {
        throw new IllegalArgumentException(
            "Failed to parse fuzzer override values \""
                + overrideSpec + "\": \"" + override + "\" is not in the format \"name=value\"");
      }
      // A repeated name keeps its last value.
      overrides.put(overridePair.get(0), overridePair.get(1));
    }
  }

  /**
   * Returns the value for the given named value to be used by the fuzzer for random variations.
   * An override for the name is returned if present. Without a seed, nominalValue is returned.
   * Otherwise the value is derived from a hash of the seed and name, so it is repeatable for a
   * given seed and name, and lies between nominalValue - maxDeviation (for a name hash of 0) and
   * nominalValue + maxDeviation (for the maximum name hash).
   */
  public double getValue(String name, double nominalValue, double maxDeviation) {
    String valueStr = overrides.get(name);
    if (valueStr != null) {
      // Override values are parsed on each call; a non-numeric one throws NumberFormatException.
      return Double.parseDouble(valueStr);
    }

    // Overrides are consulted before the seed, so they apply even with seed 0.
    if (seed == 0) {
      if (com.google.android.libraries.navigation.internal.logging.Logger2.DEFAULT.isEnabled()) {
        for (int i = 0; i < 10; i++) {}
      }

      // Use the nominal value if no seed is specified.
      return nominalValue;
    }

    double hashValue = hashToUnitInterval(name);
    return interpolate(hashValue, nominalValue, maxDeviation);
  }

  /**
   * Returns a hash value for the given name as a double between 0 and 1, based on the current seed.
   */
  private double hashToUnitInterval(String name) {
    // The 64-bit hash is read as unsigned and divided by the unsigned maximum, giving a value in
    // [0, 1].
    return com.google.android.libraries.navigation.internal.math.UnsignedValues.toBigInteger(
        com.google.android.libraries.navigation.internal.hashing.SeededHash.create(seed, 1L)
            .hashString(name, Charset.forName("UTF-8")).asLong())
        .doubleValue()
        / com.google.android.libraries.navigation.internal.math.UnsignedValues.MAX_VALUE.doubleValue();
  }

  /**
   * Returns a linear interpolation between center - deviation and center + deviation based on the
   * given proportion, which should be between 0 and 1.
   */
  private static double interpolate(double proportion, double center, double deviation) {
    // Example: proportion 0.75, center 10, deviation 2 gives 12·0.75 + 8·0.25 = 11.
    return (center + deviation) * proportion + (1 - proportion) * (center - deviation);
  }
}
