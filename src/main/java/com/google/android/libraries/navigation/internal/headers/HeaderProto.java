package com.google.android.libraries.navigation.internal.headers;

import com.google.android.libraries.navigation.internal.polyline.Itinerary;
import com.google.android.libraries.navigation.internal.protobuf.ExtensionRegistryLite;
import com.google.android.libraries.navigation.internal.protobuf.FieldType;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;

/**
 * Holds a string extension of {@link Itinerary}.
 */
public final class HeaderProto {

  /** Extension field for headers. */
  public static final GeneratedMessageLite.GeneratedExtension<Itinerary, String> headerKey =
      GeneratedMessageLite.newSingularGeneratedExtension(
          Itinerary.DEFAULT_INSTANCE, "", null, null, 309459711, FieldType.STRING, String.class);

  /** Adds the header extension to the registry. */
  public static void addHeader(ExtensionRegistryLite registry) {

    registry.add(headerKey);
  }
}
