/*
 * Builds one of eleven objects chosen by index, most of them from the value of a single provider.
 * Cases 2, 3, 4 and 6 to 10 construct a new object on each call. Case 0 returns the client from
 * the Intercom SDK, case 1 asks the Facebook SDK for a logger, and case 5 hands back the
 * provider's value unchanged. Case 6 never reads the provider, and an index without a case throws
 * instead of building anything.
 */
package app.di;

import android.app.Activity;
import android.app.Application;

import analytics.EventDispatcher;
import app.factory2.AppConfigStore;
import devsettings.DevSettings;
import app.duration.DurationConverter;
import dagger.internal.Factory;
import app.init.NightModeController;
import app.network.RoutingApi;
import app.preferences.KeyValueStore;
import app.proof.ProofUriProvider;
import javax.inject.Provider;
import app.repository.RouteRepository;
import app.settings.SettingsRepository;
import com.veltavik.components.formatters.UiFormatters;
import app.di5.MapViewModelFactory;
import app.error.logging.LogBroadcaster;

import com.veltavik.domain.interactors.StartDrivingRoute;
import com.veltavik.push.FirePushTokenProvider;
import com.veltavik.ui.create.RouteCreateFragment;
import com.veltavik.ui.dialogs.package_id.PackageLabelInfoFragment;
// import com.veltavik.ui.setup.MelmeVanEpoxyController;
import com.facebook.appevents.AppEventsLogger;

import io.intercom.android.sdk.Intercom;

import java.util.Objects;

// Creates the binding selected by index from a single dependency.
public final class ServiceFactory implements Factory {
  /**
   * Read only inside the chosen case, at most once per get call; case 6 needs nothing from it.
   */
  public final Provider provider;

  /**
   * Fixed at construction, so an index with no case is only noticed when get runs, not when the
   * factory is created.
   */
  public final int index;

  @Override
  public Object get() {
      // Any index outside 0 to 10 falls through to default.
      switch (index) {
          case 0: {
              Application application = (Application) provider.get();
              Intercom.Companion companion = Intercom.Companion;
              // initialize runs before client() is asked for, so the client is configured first;
              // it runs again on every get call for index 0.
              companion.initialize(application, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");
              Intercom intercom = companion.client();
              // Turns a null client into a NullPointerException carrying this message instead of
              // handing null to the graph.
              Objects.requireNonNull(intercom, "Cannot return null from a non-@Nullable @Provides method");
              return intercom;
          }
          case 1: {
              Application application = (Application) provider.get();
              return AppEventsLogger.newLogger(application);
          }
          case 2: {
              Application application = (Application) provider.get();
              return new ProofUriProvider(application);
          }
          case 3: {
              DurationConverter durationConverter = (DurationConverter) provider.get();
              return new AppConfigStore(durationConverter);
          }
          case 4: {
              SettingsRepository settingsRepository = (SettingsRepository) provider.get();
              return new NightModeController(settingsRepository);
          }
          case 5: {
              RoutingApi routingApi = (RoutingApi) provider.get();
              // No new object: the provider's RoutingApi is passed straight through, so this
              // binding exposes whatever instance that provider returns.
              return routingApi;
          }
          case 6: {
              // Has no dependency, so the provider is not called at all.
              return new DurationConverter();
          }
          case 7: {
              RouteRepository routeRepository = (RouteRepository) provider.get();
              return new StartDrivingRoute(routeRepository);
          }
          case 8: {
              LogBroadcaster logger = (LogBroadcaster) provider.get();
              return new FirePushTokenProvider(logger);
          }
          case 9: {
              MapViewModelFactory viewModelFactory = (MapViewModelFactory) provider.get();
              return new RouteCreateFragment(viewModelFactory);
          }
          case 10: {
              EventDispatcher tracker = (EventDispatcher) provider.get();
              return new PackageLabelInfoFragment(tracker);
          }
          // Index 11 builds a vehicle-setup list controller this tree lacks; it comes back with it:
          // Covers index 11 and every other unlisted value; the provider must yield an Activity
          // here.
          // default: {
          //     Activity activity = (Activity) provider.get();
          //     return new MelmeVanEpoxyController(activity);
          // }
          default:
              // Every index without a case, 11 included, fails here at get time, with the index
              // itself as the error value.
              throw new AssertionError(index);
      }
  }

  public ServiceFactory(Provider provider, int index) {
    this.provider = provider;
    this.index = index;
  }

}
