/*
 * View model for the nav button, supplying click defaults, a compact flag and a description, plus
 * prepare and release hooks.
 */
package com.google.android.libraries.navigation.internal.navbuttonmodel;

import com.google.android.libraries.navigation.internal.curvular.ViewModel2;

public interface NavButtonModel extends ViewModel2 {
    ViewModel2.Defaults getDefaults();

    Boolean isCompact();

    CharSequence getDescription();

    void prepare();

    void release();
}
