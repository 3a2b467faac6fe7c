package com.google.android.libraries.navigation.internal.metrics;

import android.util.Base64;

import com.google.android.libraries.navigation.internal.places.PlaceIdProto.PlaceId;
import com.google.android.libraries.navigation.internal.ace.TimingProto.Timing;

import java.util.Arrays;
import java.util.Objects;

/**
 * A utility class to encode a PlaceId. This will take a PlaceId and create the
 * corresponding external Place ID string.
 */
public final class PlaceIdEncoder {

  /**
   * Takes a PlaceId protocol buffer and returns the corresponding external Place ID string.
   */
  public static String encodeId(PlaceId placeId) {
    // Throws IllegalArgumentException when the proto holds fields other than timing and id, or
    // holds them in a non-canonical form.
    byte[] data = placeId.toByteArray();
    // Ensure the PlaceId protocol buffer is normalized before generating the Place ID string.
    if (!isNormalized(placeId, data)) {
      throw new IllegalArgumentException("The place id is not normalized");
    }

    // URL safe Base64 without padding or line wrapping.
    return Base64.encodeToString(
        data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
  }

  /**
   * Rebuilds a place id from only its timing and id fields and checks that it serializes to the
   * same bytes as the original.
   */
  private static boolean isNormalized(PlaceId placeId, byte[] rawData) {
    // Copies only the timing field (bit 1) and a non-empty id (bit 2). Any other field makes the
    // bytes differ.
    PlaceId.Builder builder = (PlaceId.Builder) PlaceId.DEFAULT_INSTANCE.createBuilder();
    if ((placeId.bitField0_ & 1) != 0) {
      Timing timing = placeId.timing_;
      if (timing == null) {
        timing = Timing.DEFAULT_INSTANCE;
      }
      if (!builder.instance.isMutable()) {
        builder.copyOnWriteInternal();
      }
      PlaceId copy = (PlaceId) builder.instance;
      Objects.requireNonNull(timing);
      copy.timing_ = timing;
      copy.bitField0_ |= 1;
    }
    // An empty id is left unset, matching the proto3 default.
    if (!placeId.id_.isEmpty()) {
      String id = placeId.id_;
      if (!builder.instance.isMutable()) {
        builder.copyOnWriteInternal();
      }
      PlaceId copy = (PlaceId) builder.instance;
      Objects.requireNonNull(id);
      copy.bitField0_ |= 2;
      copy.id_ = id;
    }
    byte[] rereadData = ((PlaceId) builder.buildPartial()).toByteArray();
    // A byte-level comparison, so field order and unknown fields also count against normalization.
    return Arrays.equals(rereadData, rawData);
  }
}
