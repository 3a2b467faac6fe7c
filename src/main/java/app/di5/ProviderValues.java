/*
 * Casts a provider's value to whatever type the call site expects, so a wrong type fails there
 * with a ClassCastException.
 */
package app.di5;

import javax.inject.Provider;

/** Hands a provider's value to a constructor as the type that the parameter declares. */
final class ProviderValues {
  private ProviderValues() {}

  @SuppressWarnings("unchecked")
  static <T> T get(Provider<?> provider) {
    return (T) provider.get();
  }
}
