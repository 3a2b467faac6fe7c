/*
 * Groups the eleven javax.inject Provider fields that DependencyViewModelFactory reads in case 0
 * to build StopDetailSheetViewModel. The results of their get() calls are passed in declaration
 * order after the SavedStateHandle. All fields are final and set only in the constructor, so a
 * holder never changes after construction.
 */
package app.di.viewmodel;

import android.app.Application;

import app.stop.detail.StopPropertiesFactory;
import app.ui.text.ApplicationUiFormatters;
import com.veltavik.components.stops.details.StopChipFormatter;
import com.veltavik.domain.interactors.GetActiveRouteSnapshot;
import com.veltavik.domain.interactors.GetFeatures;
import com.veltavik.links.UrlIntentProvider;
import com.veltavik.ui.home.editroute.EditRouteFormatters;
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationManager;
import javax.inject.Provider;
import lifecycle.ForegroundLifecycle;
import navigation.NavigationIntentFactory;

public final class ViewModelDependencies {
  /**
   * Supplies the GetActiveRouteSnapshot passed first after the handle.
   */
  public final Provider<GetActiveRouteSnapshot> activeRouteSnapshotProvider;
  /**
   * Supplies a ForegroundLifecycle, which the view model receives as its second dependency.
   */
  public final Provider<ForegroundLifecycle> routeStoreProvider;
  /**
   * Supplies a StopPropertiesFactory, which the view model receives as its third dependency.
   */
  public final Provider<StopPropertiesFactory> stopRepositoryProvider;
  public final Provider<StopChipFormatter> stopChipFormatterProvider;
  /**
   * Supplies ApplicationUiFormatters, which the view model receives fifth.
   */
  public final Provider<ApplicationUiFormatters> vehicleStoreProvider;
  public final Provider<EditRouteFormatters> editRouteFormattersProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<UrlIntentProvider> urlIntentProvider;
  /**
   * Supplies a NavigationIntentFactory, which the view model receives ninth.
   */
  public final Provider<NavigationIntentFactory> sessionStoreProvider;
  public final Provider<GetFeatures> featuresProvider;
  public final Provider<InternalNavigationManager> internalNavigationProvider;

  /**
   * No argument is checked, so a null provider fails only when create calls get() on it, with a
   * NullPointerException.
   */
  public ViewModelDependencies(Provider<GetActiveRouteSnapshot> activeRouteSnapshotProvider, Provider<ForegroundLifecycle> routeStoreProvider,  Provider<StopPropertiesFactory> stopRepositoryProvider, Provider<StopChipFormatter> stopChipFormatterProvider, Provider<ApplicationUiFormatters> vehicleStoreProvider, Provider<EditRouteFormatters> editRouteFormattersProvider, Provider<Application> applicationProvider, Provider<UrlIntentProvider> urlIntentProvider, Provider<NavigationIntentFactory> sessionStoreProvider, Provider<GetFeatures> featuresProvider, Provider<InternalNavigationManager> internalNavigationProvider) {
    this.activeRouteSnapshotProvider = activeRouteSnapshotProvider;
    this.routeStoreProvider = routeStoreProvider;
    this.stopRepositoryProvider = stopRepositoryProvider;
    this.stopChipFormatterProvider = stopChipFormatterProvider;
    this.vehicleStoreProvider = vehicleStoreProvider;
    this.editRouteFormattersProvider = editRouteFormattersProvider;
    this.applicationProvider = applicationProvider;
    this.urlIntentProvider = urlIntentProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.featuresProvider = featuresProvider;
    this.internalNavigationProvider = internalNavigationProvider;
  }
  
}
