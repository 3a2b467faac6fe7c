/*
 * Builds one of four route-related objects per get(), chosen by the id given at construction, from
 * the values of three providers.
 */
package app.di5;

import analytics.EventDispatcher;

import app.di2.RouteUpdater;
import app.di2.UserInteractor;
import app.navigation.EditStopHost;
import app.repository.RouteRepository;
import app.repository.SettingsRepository;
import app.repository.StopRepository;

import com.veltavik.auth.AuthManager;
import com.veltavik.domain.interactors.DuplicateRoute;
import com.veltavik.domain.interactors.GetPagedRoutes;
import com.veltavik.domain.interactors.MarkRouteAsCompleted;
import com.veltavik.domain.utils.UserUtils;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * One provider class serving the route bindings; the id fixed at construction picks which object
 * get() builds from the three providers, and each call builds a new one.
 */
public final class RouteFactory implements dagger.internal.Factory {
  public final Provider first;
  public final Provider second;
  public final Provider third;
  public final int id;

  public RouteFactory(Provider first, Provider second, Provider third, int id) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.id = id;
  }

  @Override
  public Object get() {
    // The meaning of first, second and third changes with id, so each id needs its providers in
    // the order its case casts them; for id 4 that is settings repository, auth manager, user
    // interactor. A wrong order shows up as a ClassCastException on get(), and an id outside 1 to
    // 4 shows up as an AssertionError.
    switch (id) {
      case 1:
        // Every case calls each provider once, so a build takes three fresh values unless the
        // providers cache them.
        return new DuplicateRoute((RouteRepository) first.get(), (RouteUpdater) second.get(), (EventDispatcher) third.get());
      case 2:
        return new GetPagedRoutes((CoroutineScope) first.get(), (RouteRepository) second.get(), (UserUtils) third.get());
      case 3:
        return new MarkRouteAsCompleted((RouteRepository) first.get(), (StopRepository) second.get(), (EditStopHost) third.get());
      case 4:
        return new UserUtils((SettingsRepository) first.get(), (AuthManager) second.get(), (UserInteractor) third.get());
      default:
        throw new AssertionError(id);
    }
  }
}
