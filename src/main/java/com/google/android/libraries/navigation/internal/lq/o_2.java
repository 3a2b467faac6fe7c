/*
 * Builds lookup tables from comparison and style values to switch case numbers; m_2 indexes b with
 * the comparison value minus one, so on time, earlier and later become cases 1, 2 and 3.
 */
package com.google.android.libraries.navigation.internal.lq;

/**
 * Maps comparison and style values to switch indexes.
 */
final class o_2 {
  /**
   * Sized by the count of comparison values; unset slots stay 0.
   */
  public static final int[] b = new int[m_2.e.a().length];
  public static final int[] a;

  static {
    // Each write has its own try, so one failing constant leaves only its slot 0.
    try {
      b[m_2.e.b - 1] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      b[m_2.e.a - 1] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      b[m_2.e.c - 1] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    // Style d maps to 1, f to 2, through e to 9.
    a = new int[m_2.a_2.a().length];
    try {
      a[m_2.a_2.d - 1] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      a[m_2.a_2.f - 1] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      a[m_2.a_2.g - 1] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      a[m_2.a_2.h - 1] = 4;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      a[m_2.a_2.i - 1] = 5;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      a[m_2.a_2.a - 1] = 6;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      a[m_2.a_2.b - 1] = 7;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      a[m_2.a_2.c - 1] = 8;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      a[m_2.a_2.e - 1] = 9;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
