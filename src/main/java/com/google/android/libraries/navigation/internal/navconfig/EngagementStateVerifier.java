/*
 * Answers whether an int is one of EngagementState's numbers by asking forNumber; for example a(7)
 * is true, while a(8) and a(-1) are false.
 */
package com.google.android.libraries.navigation.internal.navconfig;

/** Accepts the numbers that map to an {@link EngagementStatus.EngagementState}. */
final class EngagementStateVerifier implements com.google.android.libraries.navigation.internal.afo.ay {
  public static final com.google.android.libraries.navigation.internal.afo.ay INSTANCE = new EngagementStateVerifier();
  @Override
  public final boolean a(int number) {
    return EngagementStatus.EngagementState.forNumber(number) != null;
  }

  private EngagementStateVerifier() {}
}
