package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.providers3.ServiceHolder;

/** Navigation-specific environment built on {@link NavEnvironment}. */
public interface NavigationEnvironment extends NavEnvironment {
  /** Creates a Navigator for the given ServiceHolder. */
  Navigator createNavigator(ServiceHolder serviceHolder);

  /** Injects into the given content. */
  void inject(Content content);
}
