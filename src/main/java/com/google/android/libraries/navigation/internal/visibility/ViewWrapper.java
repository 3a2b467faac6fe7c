package com.google.android.libraries.navigation.internal.visibility;

import android.view.View;

/**
 * Receives views as they are attached and detached.
 */
public interface ViewWrapper
{
  /**
   * Called when v is attached. The tracker factory creates or reuses the view's tracker here.
   */
  public void onAttach(View v);

  /**
   * Called when v is detached. The tracker factory removes the view's tracker here.
   */
  public void onDetach(View v);

}
