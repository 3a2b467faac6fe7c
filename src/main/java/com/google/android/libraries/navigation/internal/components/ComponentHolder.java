package com.google.android.libraries.navigation.internal.components;

/**
 * Interface for an Activity which is used to hold a {@link Component}.
 */
public interface ComponentHolder {

  /**
   * Returns the component held by this activity.
   */
  <T extends Component> T getComponent();
}
