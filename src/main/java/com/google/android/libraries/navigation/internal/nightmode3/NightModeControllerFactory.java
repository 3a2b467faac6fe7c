/*
 * Builds NightModeController instances from three providers. Each provider is checked when the
 * factory is built, and each provided value is checked on every create call. A failed check throws
 * NullPointerException, passing index 1 for settings, 2 for the event bus and 3 for the executor.
 */
package com.google.android.libraries.navigation.internal.nightmode3;

import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.flags3.ClientFactory;

import java.util.concurrent.Executor;

/** Creates {@link NightModeController} instances from the given providers. */
public final class NightModeControllerFactory {
  private final Provider<ClientFactory> settingsProvider;
  private final Provider<ConfigProvider> eventBusProvider;
  private final Provider<Executor> executorProvider;
  public NightModeControllerFactory(
  Provider<ClientFactory> settingsProvider,
  Provider<ConfigProvider> eventBusProvider,
  Provider<Executor> executorProvider) {
    this.settingsProvider = checkNotNull(settingsProvider, 1);
    this.eventBusProvider = checkNotNull(eventBusProvider, 2);
    this.executorProvider = checkNotNull(executorProvider, 3);
  }
  /** Creates a new instance of {@link NightModeController} */
  public NightModeController create() {
      return new NightModeController(
          checkNotNull(settingsProvider.get(), 1),
          checkNotNull(eventBusProvider.get(), 2),
          checkNotNull(executorProvider.get(), 3));
  }
  /**
   * Returns the reference unchanged when it is not null.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          androidx.compose.foundation.a_2.b(
              "@AutoFactory method argument is null but is not marked @Nullable. Argument index: ",
              argumentIndex));
    }
    return reference;
  }
}
