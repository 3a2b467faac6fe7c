/*
 * Dagger factory that serves several bindings from one class. providerId picks a branch in get,
 * and that branch pulls one dependency from delegateProvider, then either wraps it in a new object
 * or returns it as is. Each instance is fixed to one branch when it is built, so every binding
 * needs its own SwitchingProvider. delegateProvider must supply the type its branch casts to, or
 * get throws ClassCastException. Nothing is cached, so each get call builds a fresh object.
 */
package app.di3;

import abtest.ABTest;
import abtest.ABTestManager;
import abtest.ABTestRegistry;

import app.analytics2.FirebaseTracker;
import app.di2.RouteRepositoryHolder;
import app.di2.StopFetcher;
import app.di5.MapViewModelFactory;
import app.error.logging.LogBroadcaster;
import app.factory2.LocationsRequestMapper;
import app.network.retrofit.ResultCallAdapterFactory;
import app.repository.RouteRepository;
import app.repository.StopRepository;

import com.veltavik.CircuitApp;
import com.veltavik.kit.fire.FireBatchWriter;
import com.veltavik.ui.referral.ReferralFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;

import javax.inject.Provider;


import app.firestore.mapper.PlaceTypeMapper;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

public final class SwitchingProvider implements Factory {
  public final int providerId;

  public final Provider delegateProvider;

  @Override
  public final Object get() {
      // Ids 0 to 7 have their own cases; any other id, negative ones included, falls through to
      // the ReferralFragment branch below.
      switch (providerId) {
          case 0:
              ABTestManager abTestManager = (ABTestManager) delegateProvider.get();
              Intrinsics.checkNotNullParameter(abTestManager, "dataSource");
              // The registry receives exactly two tests, in this order: DriverAcademyOption, then
              // InAppNavigationOption.
              return new ABTestRegistry(abTestManager, java.util.Arrays.<ABTest<? extends Object>>asList(DriverAcademyOption.INSTANCE, InAppNavigationOption.INSTANCE));
          case 1:
              PlaceTypeMapper placeTypeMapper = (PlaceTypeMapper) delegateProvider.get();
              return new LocationsRequestMapper(placeTypeMapper);

          case 2:
              CircuitApp circuitApp = (CircuitApp) delegateProvider.get();
              Intrinsics.checkNotNullParameter(circuitApp, "application");
              // Unlike the other cases, this one returns the delegate's object itself after the
              // null check instead of wrapping it.
              return circuitApp;
          case 3:
              StopRepository stopRepository = (StopRepository) delegateProvider.get();
              return new StopFetcher(stopRepository);
          case 4:
              RouteRepository routeRepository = (RouteRepository) delegateProvider.get();
              return new RouteRepositoryHolder(routeRepository);
          case 5:
              FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) delegateProvider.get();
              return new FirebaseTracker(firebaseAnalytics);
          case 6:
              FirebaseFirestore firebaseFirestore = (FirebaseFirestore) delegateProvider.get();
              return new FireBatchWriter(firebaseFirestore);
          case 7:
              LogBroadcaster logBroadcaster = (LogBroadcaster) delegateProvider.get();
              return new ResultCallAdapterFactory(logBroadcaster);
    }
      MapViewModelFactory mapViewModelFactory = (MapViewModelFactory) delegateProvider.get();
      return new ReferralFragment(mapViewModelFactory);
  }

  public SwitchingProvider(Provider provider, int i) {
      this.providerId = i;
      this.delegateProvider = provider;
  }
}
