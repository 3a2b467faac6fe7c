package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.NavigationApi;

/**
 * Callback that returns the result of the terms acceptance and location permission check made by
 * {@link TermsChecker}.
 */
public interface TermsCheckCallback {
  /**
   * Reports the check result; code 0 means success, and any other code is an error.
   */
  void onError(@NavigationApi.ErrorCode int errorCode);
}
