/*
 * Narrows ViewModel2 to a model that also exposes a NavState through state().
 */
package com.google.android.libraries.navigation.internal.navmodel;

import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navstate.NavState;

/**
 * Model for the nav module.
 */
public interface NavModel extends ViewModel2 {
  NavState state();
}
