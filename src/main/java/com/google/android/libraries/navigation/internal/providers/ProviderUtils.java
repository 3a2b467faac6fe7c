package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.clientparameters.NavigationController;

import app.render.EglHandles;
import app.render.EglProvider;

/** Helper methods for {@link EglProvider} object acquisition. */
public class ProviderUtils {

  /** Returns an {@link EglProvider} from the {@code optional} or creates one. */
  public static EglProvider unwrapOrDefault(Optional<EglProvider> optional) {
    // When the optional is empty, a new EglHandles is created on every call; nothing is cached.
    return optional.isPresent() ? optional.get() : new EglHandles();
  }

  /** Converts the NavigationController to a Runnable. */
  public static Runnable asRunnable(NavigationController controller) {
    // Each call to the returned Runnable calls the controller's run method.
    return controller::run;
  }

}
