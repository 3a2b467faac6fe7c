/*
 * Builds a property binding two sources: the deprecated factory tags an a_2 holding both sources
 * with d.UE3_PARAMS_WITH_CLIENT_LEAF_VE, and a_2 evaluates through the three-argument method,
 * which reads each source against one cq.
 */
package com.google.android.libraries.navigation.internal.bf;

import com.google.android.libraries.navigation.internal.aae.aw;
import com.google.android.libraries.navigation.internal.aav.ai_2;
import com.google.android.libraries.navigation.internal.mz.aq;
import com.google.android.libraries.navigation.internal.qi.ca_2;
import com.google.android.libraries.navigation.internal.qi.cq;
import com.google.android.libraries.navigation.internal.qi.db_2;
import com.google.android.libraries.navigation.internal.qm.aa_2;

/** Factory for properties that bind a pair of values. */
public final class b_2 {

  @Deprecated
  public static <T extends cq> aa_2<T> a(db_2<T, aq> first, db_2<T, ai_2.a_2> second) {
    return ca_2.a(d.UE3_PARAMS_WITH_CLIENT_LEAF_VE, new a_2(first, second));
  }

  public static Object a(db_2 first, db_2 second, cq source) {
    // Each cast throws ClassCastException if its source yields another type at runtime.
    return aw.a((aq) first.a(source), (ai_2.a_2) second.a(source));
  }
}
