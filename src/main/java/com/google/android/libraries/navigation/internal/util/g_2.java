package com.google.android.libraries.navigation.internal.util;

/**
 * Builder for d: a, e and h are fixed at construction; the rest default to false or 0.
 */
final class g_2 {

  public final int a;

  public final j_2 e;

  public final int h;

  public boolean b;

  public boolean c;

  public boolean g;

  public boolean d;

  public int f;

  /** Constructs a new builder with the required arguments. */
  public g_2(int minDuration, j_2 volume, int streamType) {
    this.a = minDuration;
    this.e = volume;
    this.h = streamType;
  }

  /** Builds a {@link d} from this builder's fields. */
  public final d a() {
    return new d(this);
  }
}
