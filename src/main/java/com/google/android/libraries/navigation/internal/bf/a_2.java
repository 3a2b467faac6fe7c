package com.google.android.libraries.navigation.internal.bf;

import com.google.android.libraries.navigation.internal.qi.cq;
import com.google.android.libraries.navigation.internal.qi.db_2;

/** Combines the values of two bound values into a single value. */
public final class a_2 implements db_2 {

  private db_2 a;
  private db_2 b;

  public a_2(db_2 a, db_2 b) {
    this.a = a;
    this.b = b;
  }

  @Override
  public final Object a(cq source) {
    // Both bound values are read from the same source on each call; no result is kept between
    // calls.
    return b_2.a(a, b, source);
  }

  @Override
  public final boolean a() {
    return false;
  }
}
