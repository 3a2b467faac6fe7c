/*
 * Reads the two link phrases from resources first, because each phrase is used twice: once as a
 * format argument and again as the text handed to setSpanOnText with its URL span.
 */
package com.veltavik.ui.home.editroute.components.dialogs

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import androidx.annotation.StringRes
import com.eltavo.route_optimiser.R
import app.config.AppConstants
import extensions.setSpanOnText

/**
 * Formats the given string with the terms and privacy policy link texts and links them to their URLs.
 */
fun buildLinkedText(context: Context, @StringRes id: Int): Spanned {
    val googleTermsLink = context.getString(R.string.in_app_nav_terms_and_conditions_google_terms)
    val privacyPolicyLink = context.getString(R.string.in_app_nav_terms_and_conditions_privacy_policy)
    // The resource given by id must take two string arguments, in the order terms text and then
    // privacy policy text.
    val description = context.getString(id, googleTermsLink, privacyPolicyLink)
    val sb = SpannableStringBuilder(description)

    sb.setSpanOnText(googleTermsLink, NoUnderlineUrlSpan(AppConstants.mapsTermsUrl.toString()))

    sb.setSpanOnText(privacyPolicyLink, NoUnderlineUrlSpan(AppConstants.privacyPolicyUrl.toString()))

    // Returns an immutable copy of the builder with its spans.
    return SpannedString.valueOf(sb)
}
