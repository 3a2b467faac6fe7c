/*
 * Factory for DocklessResultParser that holds providers for a RouteResponseFactory and a
 * RouteWrapper. Each get call asks both providers for a value and wraps them in a new parser.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.provider.Provider;

public final class DocklessResultParserFactory implements Factory {
   private final Provider<RouteResponseFactory> resultProvider;
   private final Provider<RouteWrapper> legProvider;

   private DocklessResultParserFactory(Provider<RouteResponseFactory> resultProvider, Provider<RouteWrapper> legProvider) {
      this.resultProvider = resultProvider;
      this.legProvider = legProvider;
   }

   private static DocklessResultParser newParser(RouteResponseFactory resultFactory, RouteWrapper leg) {
      return new DocklessResultParser(resultFactory, leg);
   }

   /**
    * The only way to construct this factory; the providers are stored as given and are not called
    * until get.
    */
   public static DocklessResultParserFactory create(Provider<RouteResponseFactory> resultProvider, Provider<RouteWrapper> legProvider) {
      return new DocklessResultParserFactory(resultProvider, legProvider);
   }

   @Override
   public final Object get() {
      return this.provideParser();
   }

   private final DocklessResultParser provideParser() {
      return newParser(this.resultProvider.get(), this.legProvider.get());
   }
}
