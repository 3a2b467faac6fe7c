package com.google.android.libraries.navigation.internal.styletables;

import com.google.android.libraries.navigation.internal.labels2.em_2;

/**
 * Immutable pair of an em_2 element and a boolean flag. Both are public final fields set once in
 * the constructor.
 */
public final class aq {
   public final em_2 a;
   public final boolean b;

   public aq(em_2 element, boolean flag) {
      this.a = element;
      this.b = flag;
   }
}
