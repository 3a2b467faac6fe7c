/*
 * Holds two volatile flags, so a write made on one thread is visible to reads on other threads.
 */
package com.google.android.libraries.navigation.internal.util;

public final class n_2 {
  public volatile boolean a;

  public volatile boolean b;
}
