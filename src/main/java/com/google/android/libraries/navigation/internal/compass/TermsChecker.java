package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.TermsAndConditionsCheckOption;

/**
 * Checks if the user has accepted the terms and conditions, and that location permission is
 * granted.
 */
public interface TermsChecker {

  /**
   * Checks that the user has accepted the terms and that location permission is granted. The
   * result is delivered to the callback.
   */
  void check(TermsCheckCallback termsCheckCallback, TermsAndConditionsCheckOption checkOption);
}
