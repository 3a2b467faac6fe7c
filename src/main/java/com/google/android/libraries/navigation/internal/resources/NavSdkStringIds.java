package com.google.android.libraries.navigation.internal.resources;

import com.google.android.libraries.navigation.R;

/** Contains the {@link R.string} IDs of the strings used by the Navigation SDK. */
public final class NavSdkStringIds {

    /** NAV_SDK_I_AM_IN */
    public static final int iAmIn = R.string.NAV_SDK_I_AM_IN;

    /** NAV_SDK_GOT_IT */
    public static final int gotIt = R.string.NAV_SDK_GOT_IT;

    /** NAV_SDK_DISCLAIMER */
    public static final int disclaimer = R.string.NAV_SDK_DISCLAIMER;

    /** NAV_SDK_WELCOME_TO_GOOGLE_MAPS_NAVIGATION */
    public static final int welcomeToGoogleMapsNavigation =
        R.string.NAV_SDK_WELCOME_TO_GOOGLE_MAPS_NAVIGATION;

    /** NAV_SDK_TERMS_ERROR */
    public static final int termsError = R.string.NAV_SDK_TERMS_ERROR;

    /** NAV_SDK_TERMS_CLOSE */
    public static final int termsClose = R.string.NAV_SDK_TERMS_CLOSE;

    /** NAV_SDK_LEGAL_TEXT */
    public static final int legalText = R.string.NAV_SDK_LEGAL_TEXT;

    /** NAV_SDK_LEGAL_TEXT_LEGACY */
    public static final int legalTextLegacy = R.string.NAV_SDK_LEGAL_TEXT_LEGACY;

    /** NAV_SDK_TERMS */
    public static final int terms = R.string.NAV_SDK_TERMS;

    /** NAV_SDK_TERMS_CAPITALIZED */
    public static final int termsCapitalized = R.string.NAV_SDK_TERMS_CAPITALIZED;

    /** NAV_SDK_PRIVACY_POLICY */
    public static final int privacyPolicy = R.string.NAV_SDK_PRIVACY_POLICY;

    /** NAV_SDK_PRIVACY_POLICY_CAPITALIZED */
    public static final int privacyPolicyCapitalized =
        R.string.NAV_SDK_PRIVACY_POLICY_CAPITALIZED;

    /** NAV_SDK_DEFAULT_COMPANY_NAME */
    public static final int defaultCompanyName = R.string.NAV_SDK_DEFAULT_COMPANY_NAME;
}
