package app.di5;

import analytics.AnalyticsPlugin;

import app.factory2.GeocodedAddressMapper;

import javax.inject.Provider;

/**
 * One provider class serving several bindings; the id fixed at construction picks which object
 * get() builds from the provider.
 */
public final class ScreenFactory implements dagger.internal.Factory {
  public final Provider provider;
  public final int id;

  public ScreenFactory(Provider provider, int id) {
    this.provider = provider;
    this.id = id;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0:
        return new GeocodedAddressMapper(ProviderValues.get(provider));
      case 4:
        // The Firebase tracker joins the analytics plugins as itself.
        return (AnalyticsPlugin) provider.get();
      default:
        throw new AssertionError(id);
    }
  }
}
