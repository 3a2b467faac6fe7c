package com.google.android.libraries.navigation.internal.agy;

/** Produces instances of some type T. */
public interface Supplier<T> {
  /**
   * Callers get the value on each call to get(); this interface does not say whether instances are
   * new or shared.
   */
  T get();
}
