/*
 * Gives drawable resource IDs from the generated R class shorter names for use by the incident
 * code.
 */
package com.google.android.libraries.navigation.internal.incidentresources;

import com.google.android.libraries.navigation.R;

public final class IconIds {
    public static final int cancelIcon = R.drawable.quantum_ic_cancel_white_24;

    public static final int checkIcon = R.drawable.quantum_ic_check_circle_black_48;

    public static final int helpIcon = R.drawable.quantum_ic_help_black_24;

    public static final int wazeLogo = R.drawable.wazelogo;
}
