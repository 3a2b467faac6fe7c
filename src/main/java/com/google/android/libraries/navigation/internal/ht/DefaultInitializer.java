/*
 * Initializer whose constructor passes three suppliers to Preloader.preload. Each supplier builds
 * a new ResultHolder, ListenerHolder or CallbackHolder and returns the observable of its
 * SettableValue.
 */
package com.google.android.libraries.navigation.internal.ht;

import com.google.android.libraries.navigation.internal.aae.Preloader;
import com.google.android.libraries.navigation.internal.hu.CallbackHolder;
import com.google.android.libraries.navigation.internal.hu.ListenerHolder;
import com.google.android.libraries.navigation.internal.hu.ResultHolder;

public final class DefaultInitializer implements Initializer {

  public DefaultInitializer() {
    // Preload the values of each holder up front.
    Preloader.preload(() -> new ResultHolder().results.observable);
    Preloader.preload(() -> new ListenerHolder().listeners.observable);
    Preloader.preload(() -> new CallbackHolder().callbacks.observable);
  }
}
