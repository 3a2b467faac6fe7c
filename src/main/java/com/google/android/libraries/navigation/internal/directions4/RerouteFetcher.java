/*
 * Computes reroutes on a TaskScheduler. The settings, trip request, navigation and current
 * directions are serialized to byte arrays and passed with the attempt number to the offline
 * rerouter. The returned bytes are parsed as Directions. Backend and parse failures become
 * StatusException with INTERNAL. A TaskException from the scheduler is replaced, through
 * RerouteCallable, by a StatusException with UNAVAILABLE.
 */
package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.apps.gmm.offline.routing.OfflineRerouter;
import com.google.android.libraries.navigation.internal.aae.Supplier;
import com.google.android.libraries.navigation.internal.abh.ListenableFuture;
import com.google.android.libraries.navigation.internal.settings.SettingsProto.Settings2;
import com.google.android.libraries.navigation.internal.afh.StatusCode;
import com.google.android.libraries.navigation.internal.afo.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.afo.ProtoException;
import com.google.android.libraries.navigation.internal.afo.ProtoMessage;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos.Directions;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos.Navigation;
import com.google.android.libraries.navigation.internal.navconfig2.TripRequest;
import com.google.android.libraries.navigation.internal.hv.StatusException;
import com.google.android.libraries.navigation.internal.routes3.RouteCalculator;
import com.google.android.libraries.navigation.internal.wu.TaskScheduler;
import com.google.android.libraries.navigation.internal.zy.FluentFutures;

/**
 * Rerouter implementation which fetches reroutes via offline backend.
 */
public final class RerouteFetcher implements RouteCalculator {

  /**
   * Runs the reroute task and supplies the executor on which the fallback runs.
   */
  private final TaskScheduler client;

  /** Supplier of the offline reroute backend. */
  private final Supplier<? extends OfflineRerouter> backendSupplier;

  public RerouteFetcher(TaskScheduler client, Supplier<? extends OfflineRerouter> backendSupplier) {
    this.client = client;
    this.backendSupplier = backendSupplier;
  }

  @Override
  public ListenableFuture<Directions> calculate(Settings2 clientInfo, TripRequest request,
      Navigation navigation, Directions directions, int attempt) {
    // Only TaskException is caught. StatusException and any other failure reach the caller
    // unchanged.
    return FluentFutures.from(
        client.submitCallable(
            "getReroute",
            () -> {
              // The rerouter is fetched from backendSupplier inside the task, so each attempt gets
              // it on the scheduler thread.
              byte[] bytes =
                  backendSupplier.get().reroute(
                      clientInfo.toByteArray(), request.toByteArray(), navigation.toByteArray(),
                      directions.toByteArray(), attempt);
              // A null result is reported as INTERNAL before any parsing is attempted.
              if (bytes == null) {
                throw new StatusException(StatusCode.INTERNAL, "null response from backend");
              }

              try {
                ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
                Directions response = (Directions) ProtoMessage.parseFrom(
                    Directions.DEFAULT_INSTANCE, bytes, registry);
                return response;
              } catch (ProtoException e) {
                // Parse errors also map to INTERNAL, with the ProtoException as cause and its
                // toString as the description.
                throw new StatusException(StatusCode.INTERNAL, e);
              }
            }))
        .catchingAsync(
            TaskScheduler.TaskException.class,
            RerouteCallable.INSTANCE,
            client.executor);
  }

  /** Fallback for scheduler failures; always throws. */
  public static ListenableFuture unavailable() throws Exception {
    // The message becomes the StatusException's description.
    throw new StatusException(StatusCode.UNAVAILABLE, "too busy");
  }
}
