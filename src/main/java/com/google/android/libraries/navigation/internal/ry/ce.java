/*
 * Extends gd_2 with an enabled flag, exposed through a(), and its own copy of a z_2 target; the
 * constructor's second boolean is not stored. Two instances are equal only when both have exactly
 * this class and match on key, the inherited a and b, the flag and the target, and the hash
 * combines the superclass hash with the flag and target.
 */
package com.google.android.libraries.navigation.internal.ry;

import com.google.android.libraries.navigation.internal.styledline.af_2;
import com.google.android.libraries.navigation.internal.styledline.am_2;
import com.google.android.libraries.navigation.internal.styledline.bj_2;

import java.util.Arrays;

// Key that also carries a flag and a copy of a map coordinate.
public final class ce extends gd_2
    implements am_2 {

  private final boolean c;
  private final com.google.android.libraries.geo.mapcore.api.model.z_2 d;

  public ce(
      af_2 key,
      boolean unusedFlag,
      int index,
      com.google.android.libraries.navigation.internal.tf.f_2 payload,
      boolean enabled,
      com.google.android.libraries.geo.mapcore.api.model.z_2 target) {
    super(key, index, payload);
    this.c = enabled;
    // Copied so later changes to the caller's z_2 cannot alter this key's equality or hash.
    this.d = new com.google.android.libraries.geo.mapcore.api.model.z_2(target);
  }

  @Override
  public final bj_2 c() {
    // Narrows the key stored by gd_2 to af_2.
    return (af_2) super.c();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // An exact class check rather than instanceof, so only ce instances compare equal.
    if (o == null || o.getClass() != ce.class) {
      return false;
    }
    ce other = (ce) o;
    return ((af_2) c()).equals((af_2) other.c())
        && a == other.a
        && b.equals(other.b)
        && c == other.c
        && d.equals(other.d);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {super.hashCode(), c, d});
  }

  @Override
  public final boolean a() {
    return c;
  }
}
