/*
 * Looks up the location service from the application on every get(); the result is cast to
 * LocationManager, and a null from getSystemService passes through the cast as null.
 */
package app.di5;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import javax.inject.Provider;

/** The system location service, for the location source. */
public final class LocationManagerFactory implements dagger.internal.Factory<LocationManager> {
  public final Provider<Application> applicationProvider;

  public LocationManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationManager get() {
    return (LocationManager) applicationProvider.get().getSystemService(Context.LOCATION_SERVICE);
  }
}
