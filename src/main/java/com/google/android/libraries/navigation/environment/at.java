/*
 * Holds a single shared aq instance, created once when the class initializes.
 */
package com.google.android.libraries.navigation.environment;

final class at
{
  public static final aq a = new aq();
}
