/*
 * Immutable copy of a g_2 builder. The static a starts a builder from the three required values,
 * and the optional b, c, d, g and f stay writable on the builder. When g_2.a() passes the builder
 * to the constructor, all eight fields are copied.
 */
package com.google.android.libraries.navigation.internal.util;

public final class d {

  public final boolean d;

  public final int a;

  public final j_2 e;

  public final boolean b;

  public final boolean c;

  public final int h;

  public final boolean g;

  public final int f;

  public d(g_2 builder) {
    this.a = builder.a;
    this.b = builder.b;
    this.c = builder.c;
    this.d = builder.d;
    this.e = builder.e;
    this.f = builder.f;
    this.g = builder.g;
    this.h = builder.h;
  }

  /** Returns a new builder for the given required values. */
  public static g_2 a(
      int minDuration, j_2 volume, int streamType) {
    return new g_2(minDuration, volume, streamType);
  }
}
