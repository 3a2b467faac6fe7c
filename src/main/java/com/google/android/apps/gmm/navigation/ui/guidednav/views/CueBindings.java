package com.google.android.apps.gmm.navigation.ui.guidednav.views;

import com.google.android.libraries.navigation.internal.curvular.cx;

/** Holds the default binding visitor for the cue properties. */
public final class CueBindings {
  /**
   * Shared by cue property bindings such as MultiIconData.bindIcons.
   */
  public static final cx DEFAULT =
      new CueViewBinder(com.google.android.libraries.navigation.internal.qj.b_2.a);
}
