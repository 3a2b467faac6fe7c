/*
 * Holds the type, offline account id and sdId of an offline instance in final fields and gives
 * them value semantics. equals accepts any OfflineInstanceId and compares through its accessors,
 * hashCode mixes the same three fields, and toString lists all three.
 */
package com.google.android.libraries.navigation.internal.ic;

import java.util.Objects;

/** Value implementation of {@link OfflineInstanceId}. */
final class b_2 extends OfflineInstanceId {

  private final String sdId;
  private final c_2 offlineInstanceType;
  private final String offlineAccountId;

  public b_2(String sdId, c_2 offlineInstanceType, String offlineAccountId) {
    // Only the type is checked here, and sdId may be null, which equals and hashCode both allow
    // for.
    Objects.requireNonNull(offlineInstanceType, "Null offlineInstanceType");
    this.sdId = sdId;
    this.offlineInstanceType = offlineInstanceType;
    this.offlineAccountId = offlineAccountId;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof OfflineInstanceId) {
      OfflineInstanceId other = (OfflineInstanceId) obj;
      String sdId = this.sdId;
      // A null sdId matches only another null sdId, and the type and account id must also be
      // equal.
      if ((sdId == null ? other.d() == null : sdId.equals(other.d()))
          && offlineInstanceType.equals(other.a())
          && offlineAccountId.equals(other.c())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    String sdId = this.sdId;
    // Each field's hash is folded in by multiplying and xoring, with a null sdId counting as 0, so
    // ids that are equal under equals get equal hashes.
    return (((sdId == null ? 0 : sdId.hashCode()) ^ 0xf4243) * 1000003 ^ offlineInstanceType.hashCode())
        * 1000003 ^ offlineAccountId.hashCode();
  }

  @Override
  public final String toString() {
    String sdId = this.sdId;
    String type = String.valueOf(offlineInstanceType);
    String offlineAccountId = this.offlineAccountId;
    return androidx.compose.foundation.b_2.c(
        androidx.appcompat.graphics.drawable.a_2.e(
            "OfflineInstanceId{sdId=", sdId, ", offlineInstanceType=", type, ", offlineAccountId="),
        offlineAccountId,
        "}");
  }

  @Override
  public final c_2 a() {
    return offlineInstanceType;
  }

  @Override
  public final String c() {
    return offlineAccountId;
  }

  @Override
  public final String d() {
    return sdId;
  }
}
