/*
 * Dagger factory that builds a new object from seven injected providers, with mode choosing which
 * of two classes to build. Both branches read the same seven provider fields by position. The
 * providers therefore have to be passed to the constructor in the argument order of the class that
 * mode selects.
 */
package app.welnozo;

import com.veltavik.billing.ReferralManager;
import com.veltavik.billing.SubscriptionManager;
import com.veltavik.components.AppPredicate;
import com.veltavik.data.mapper.SettingsValuesMapper;

import app.firestore.mapper.AppThemeMapper;
import app.firestore.mapper.DistanceUnitSystemMapper;
import app.firestore.mapper.MapTypeMapper;
import app.firestore.mapper.NavigationAppMapper;
import app.firestore.mapper.RoadSideMapper;
import app.firestore.mapper.TimeWindowMapper;
import app.firestore.mapper.VehicleTypeMapper;
import overlay.OverlayPermissionChecker;
import com.veltavik.core.device.DeviceUtils;
import app.preferences.KeyValueStore;
import app.prefs2.OptimizationPrefs;
import app.settings.SettingsRepository;

// Mode 0 provides an AppPredicate, any other mode a SettingsValuesMapper.
public final class ServiceProvider implements dagger.internal.Factory {
  /**
   * What each provider supplies depends on mode: with mode 0 the first one supplies a
   * KeyValueStore, and with any other mode a VehicleTypeMapper.
   */
  public final javax.inject.Provider firstProvider;

  public final javax.inject.Provider secondProvider;

  public final javax.inject.Provider thirdProvider;

  public final javax.inject.Provider fourthProvider;

  public final javax.inject.Provider fifthProvider;

  public final javax.inject.Provider sixthProvider;

  public final javax.inject.Provider seventhProvider;

  public final int mode;

  public ServiceProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider,
      javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, javax.inject.Provider sixthProvider,
      javax.inject.Provider seventhProvider, int mode) {
    this.mode = mode;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
  }
  
  /**
   * Every call fetches from all seven providers and builds a new object; nothing is cached here.
   */
  @Override
  public Object get() {
    switch (mode) {
      // default is written before case 0, but Java still matches case 0 when mode is 0. Every
      // other mode, including negative values, lands here and returns, so nothing falls through.
      default:
      // A provider that supplies the wrong type fails with ClassCastException here, when get is
      // called, not when the factory is constructed.
      VehicleTypeMapper vehicleTypeMapper = (VehicleTypeMapper)firstProvider.get();
      MapTypeMapper mapTypeMapper = (MapTypeMapper)secondProvider.get();
      NavigationAppMapper navigationAppMapper = (NavigationAppMapper)thirdProvider.get();
      RoadSideMapper roadSideMapper = (RoadSideMapper)fourthProvider.get();
      DistanceUnitSystemMapper distanceUnitSystemMapper = (DistanceUnitSystemMapper)fifthProvider.get();
      AppThemeMapper appThemeMapper = (AppThemeMapper)sixthProvider.get();
      TimeWindowMapper timeWindowMapper = (TimeWindowMapper)seventhProvider.get();
      return new SettingsValuesMapper(vehicleTypeMapper, mapTypeMapper, navigationAppMapper, roadSideMapper, distanceUnitSystemMapper, appThemeMapper, timeWindowMapper);

      case 0:
      return new AppPredicate((KeyValueStore)firstProvider.get(),
      (SettingsRepository)secondProvider.get(),
      (OverlayPermissionChecker)thirdProvider.get(),
      (DeviceUtils)fourthProvider.get(),
      (OptimizationPrefs)fifthProvider.get(),
      (SubscriptionManager)sixthProvider.get(),
      (ReferralManager)seventhProvider.get());
    }
  }
}
