/*
 * View-model contract for one control setting; the boxed Boolean default may be null, unlike the
 * primitive value passed to accept.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.mh.Marker;

/**
 * View model for a single control setting.
 */
public interface ControlSetting extends ViewModel2 {

    Boolean getDefault();

    boolean accept(boolean setting);

    Defaults getPrimary();

    Defaults getSecondary();

    Marker getOptions();
}
