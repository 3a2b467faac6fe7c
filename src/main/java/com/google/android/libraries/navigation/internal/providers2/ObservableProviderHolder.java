package com.google.android.libraries.navigation.internal.providers2;

/**
 * Holds a factory that creates an observable.
 */
public final class ObservableProviderHolder {

  /**
   * One stateless factory is shared by all users.
   */
  public static final ObservableProvider instance = new ObservableProvider();
}
