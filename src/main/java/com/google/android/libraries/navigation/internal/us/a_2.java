/*
 * Keeps only the first constructor argument in a; the second is dropped. A nested holder defines
 * constants 1 and 2.
 */
package com.google.android.libraries.navigation.internal.us;

@com.google.android.libraries.navigation.internal.jg.a_2
public final class a_2 implements com.google.android.libraries.navigation.internal.jf.a_2 {

  public final int a;

  public a_2(int code, int id) {
    this.a = code;
  }

  /** Int constants together with an array of all their values. */
  public static final class a_3 {
    public static final int a;
    public static final int b;
    private static final int[] c;

    static {
      a = 1;
      b = 2;
      // Runs after a and b are assigned, so the array holds {1, 2}.
      c = a();
    }

    private static int[] a() {
      return (new int[]{a, b});
    }
  }
}
