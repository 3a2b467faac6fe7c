package com.google.android.libraries.navigation.internal.visibility;

import android.view.View;

import com.google.android.libraries.navigation.internal.curvular.ExtraKey;

/**
 * Extra keys for listeners attached to views.
 */
public final class ListenerKey
{
  /**
   * Click listeners for a view are stored in its binding extras under this key.
   */
  public static final ExtraKey<View.OnClickListener> clickListeners = new ExtraKey<>();
}
