/*
 * Immutable holder of an event id, an identifier and a uiType, with value-based equals, hashCode
 * and toString; every field is required and checked for null in the constructor.
 */
package com.google.android.libraries.navigation.internal.impression;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.mv.c_2;

/** ImpressionReference implementation. */
final class ImpressionReferenceValue extends z_2 {

  private final c_2 eventId;
  private final y_2 identifier;
  private final at<Integer> uiType;

  public ImpressionReferenceValue(
      c_2 eventId, y_2 identifier, at<Integer> uiType) {
    // Checks run in field order, so when several arguments are null the exception names the first:
    // eventId before identifier before uiType.
    if (eventId == null) {
      throw new NullPointerException("Null eventId");
    }
    this.eventId = eventId;
    if (identifier == null) {
      throw new NullPointerException("Null identifier");
    }
    this.identifier = identifier;
    if (uiType == null) {
      throw new NullPointerException("Null uiType");
    }
    this.uiType = uiType;
  }

  @Override
  public final c_2 a() {
    return eventId;
  }

  @Override
  public final y_2 b() {
    return identifier;
  }

  @Override
  public final at<Integer> c() {
    return uiType;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // Any z_2 implementation compares equal when its three accessors return equal values; the
    // concrete class is not checked.
    if (!(object instanceof z_2)) {
      return false;
    }
    z_2 other = (z_2) object;
    return eventId.equals(other.a())
        && identifier.equals(other.b())
        && uiType.equals(other.c());
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, so equal fields give
    // equal hashes and field order matters.
    int hash = 1_000_003;
    hash ^= eventId.hashCode();
    hash *= 1_000_003;
    hash ^= identifier.hashCode();
    hash *= 1_000_003;
    hash ^= uiType.hashCode();
    return hash;
  }

  @Override
  public final String toString() {
    return androidx.compose.foundation.b_2.c(androidx.appcompat.graphics.drawable.a_2.e("ImpressionReference{eventId=", String.valueOf(eventId), ", identifier=", String.valueOf(identifier), ", uiType="), String.valueOf(uiType), "}");
  }
}
