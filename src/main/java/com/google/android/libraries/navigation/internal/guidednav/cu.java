package com.google.android.libraries.navigation.internal.guidednav;

import android.content.Context;

final class cu implements com.google.android.libraries.navigation.internal.qi.bq {

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm, Context context) {
    return a((com.google.android.libraries.navigation.internal.gt.b_2) vm);
  }

  /** False when p() holds; otherwise y() of this state or of the linked one. */
  private static Boolean a(com.google.android.libraries.navigation.internal.gt.b_2 value) {
    // p() takes priority over y(): a true p() gives false even when either state has y() set.
    if (value.p()) {
      return Boolean.FALSE;
    } else if (value.i() != null) {
      return value.y() || value.i().y();
    } else {
      return value.y();
    }
  }

  public cu() {}
}
