// Stand-in for the Navigation SDK's TermsAndConditionsCheckOption (the SDK is not served): how the
// terms dialog of NavigationApi asks for acceptance. SKIPPED: no extra check box, the tap on the
// accept button is the acceptance.
package com.google.android.libraries.navigation;

public enum TermsAndConditionsCheckOption {
  SKIPPED
}
