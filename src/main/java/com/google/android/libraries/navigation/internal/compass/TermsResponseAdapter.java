/*
 * Resumes a terms check after the dialog closes. The user's choice either continues into the
 * location permission check or ends the check with an error.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.NavigationApi;

final class TermsResponseAdapter implements NavigationApi.OnTermsResponseListener {

  private final TermsCheckCallback callback;
  private final TermsCheckerImpl checker;

  @Override
  public final void onTermsResponse(boolean accepted) {
    // On acceptance, the same permission and location checks run as when the terms were already
    // accepted; a refusal gives code 2, as with no activity.
    if (accepted) {
      checker.checkLocationPermission(callback);
    } else {
      callback.onError(2);
    }
  }

  public TermsResponseAdapter(TermsCheckerImpl checker, TermsCheckCallback termsCheckCallback) {
    this.checker = checker;
    this.callback = termsCheckCallback;
  }
}
