/*
 * Builds a MarkAsDone use case for Dagger from eight providers. Construction only stores them.
 * Each get() resolves every provider in parameter order and returns a new MarkAsDone, so the cost
 * of obtaining dependencies such as the UndoCompletedRoute is paid at that point.
 */
package app.di2;

import com.veltavik.analytics.tracking.DriverEvents;
import com.veltavik.domain.interactors.GetActiveRouteSnapshot;
import com.veltavik.domain.interactors.MarkAsDone;
import com.veltavik.domain.interactors.UndoCompletedRoute;

import analytics.EventDispatcher;

import app.location.LocationSource;

import app.navigation.EditStopHost;

import app.repository.StopRepository;
import app.repository.StopStateStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MarkAsDoneProvider implements Factory<MarkAsDone> {

  public final Provider<EventDispatcher> accountProvider;

  public final Provider<GetActiveRouteSnapshot> snapshotProvider;

  public final Provider<StopStateStore> routeRepositoryProvider;

  public final Provider<StopRepository> routeProvider;

  public final Provider<EditStopHost> trackingProvider;

  /**
   * Supplies a ProofOfDeliveryFactory nested in DriverEvents.SetProofOfDelivery, which is passed
   * sixth to MarkAsDone.
   */
  public final Provider<DriverEvents.SetProofOfDelivery.ProofOfDeliveryFactory> driverEventsProvider;

  public final Provider<LocationSource> eventProvider;

  public final Provider<UndoCompletedRoute> undoRouteProvider;

  /**
   * All eight parameter types differ, so a reordered call is a compile error. The StopStateStore
   * goes to routeRepositoryProvider and the StopRepository goes to routeProvider.
   */
  public MarkAsDoneProvider(Provider<EventDispatcher> accountProvider, Provider<GetActiveRouteSnapshot> snapshotProvider, Provider<StopStateStore> routeRepositoryProvider, Provider<StopRepository> routeProvider, Provider<EditStopHost> trackingProvider, Provider<DriverEvents.SetProofOfDelivery.ProofOfDeliveryFactory> driverEventsProvider, Provider<LocationSource> eventProvider, Provider<UndoCompletedRoute> undoRouteProvider) {
    this.accountProvider = accountProvider;
    this.snapshotProvider = snapshotProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.routeProvider = routeProvider;
    this.trackingProvider = trackingProvider;
    this.driverEventsProvider = driverEventsProvider;
    this.eventProvider = eventProvider;
    this.undoRouteProvider = undoRouteProvider;
  }

  @Override
  public MarkAsDone get() {
    // The third and fourth arguments are the StopStateStore and then the StopRepository. Keep that
    // order, since MarkAsDone takes them by position.
    return new MarkAsDone(accountProvider.get(), snapshotProvider.get(), routeRepositoryProvider.get(), routeProvider.get(), trackingProvider.get(), driverEventsProvider.get(), eventProvider.get(), undoRouteProvider.get());
  }
}
