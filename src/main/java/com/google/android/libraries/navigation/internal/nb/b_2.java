/*
 * Guards reads of a public stack of mz.q_2 with the instance lock. a() returns the top without
 * removing it and throws EmptyStackException when the stack is empty, which b() lets callers check
 * first.
 */
package com.google.android.libraries.navigation.internal.nb;

import java.util.Stack;

public final class b_2 {
   public final Stack<com.google.android.libraries.navigation.internal.mz.q_2> a = new Stack<>();

   public final synchronized com.google.android.libraries.navigation.internal.mz.q_2 a() {
      return this.a.peek();
   }

   public final synchronized boolean b() {
      return this.a.isEmpty();
   }
}
