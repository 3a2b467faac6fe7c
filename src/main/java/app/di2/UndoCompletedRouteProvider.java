/*
 * Supplies UndoMarkAsDone instances to Dagger. The constructor stores six providers, and each
 * get() resolves them in parameter order and returns a new UndoMarkAsDone. One provider yields an
 * UndoCompletedRoute, so that object is obtained as a dependency each time.
 */
package app.di2;

import com.veltavik.domain.interactors.UndoCompletedRoute;
import com.veltavik.domain.interactors.UndoMarkAsDone;

import app.error.logging.LogBroadcaster;

import app.navigation.EditStopHost;

import app.repository.ProofRepository;
import app.repository.StopRepository;
import app.repository.StopStateStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UndoCompletedRouteProvider implements Factory<UndoMarkAsDone> {

  public final Provider<ProofRepository> routeRepositoryProvider;

  public final Provider<LogBroadcaster> eventProvider;

  /**
   * Holds a StopStateStore, separate from the ProofRepository held by routeRepositoryProvider, and
   * it is passed third to UndoMarkAsDone.
   */
  public final Provider<StopStateStore> routeRepositoryProvider2;

  public final Provider<StopRepository> routeProvider;

  public final Provider<EditStopHost> trackingProvider;

  public final Provider<UndoCompletedRoute> undoRouteProvider;

  /**
   * All six parameter types differ, so passing them in the wrong order does not compile.
   */
  public UndoCompletedRouteProvider(Provider<ProofRepository> routeRepositoryProvider, Provider<LogBroadcaster> eventProvider, Provider<StopStateStore> routeRepositoryProvider2, Provider<StopRepository> routeProvider, Provider<EditStopHost> trackingProvider, Provider<UndoCompletedRoute> undoRouteProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.eventProvider = eventProvider;
    this.routeRepositoryProvider2 = routeRepositoryProvider2;
    this.routeProvider = routeProvider;
    this.trackingProvider = trackingProvider;
    this.undoRouteProvider = undoRouteProvider;
  }

  @Override
  public UndoMarkAsDone get() {
    return new UndoMarkAsDone(routeRepositoryProvider.get(), eventProvider.get(), routeRepositoryProvider2.get(), routeProvider.get(), trackingProvider.get(), undoRouteProvider.get());
  }
}
