/*
 * Maps five generated R text-appearance style IDs to shorter names for use by the incident code.
 */
package com.google.android.libraries.navigation.internal.incidentresources;

import com.google.android.libraries.navigation.R;

public final class StyleIds {
    public static final int body2TextStyle = R.style.NavQuSansSerifBody2TextAppearance;

    public static final int captionTextStyle = R.style.NavQuSansSerifCaptionTextAppearance;

    public static final int headlineTextStyle = R.style.NavTrafficIncidentDialogHeadlineTextAppearance;

    public static final int italicCaptionTextStyle = R.style.NavQuSansSerifItalicCaptionTextAppearance;

    public static final int mediumCaptionTextStyle = R.style.NavQuSansSerifMediumCaptionTextAppearance;
}
