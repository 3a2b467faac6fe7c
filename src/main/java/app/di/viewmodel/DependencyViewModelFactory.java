/*
 * Builds one of three view models from a SavedStateHandle and a dependency holder; the integer id
 * chooses both the view model and how provider is cast. Each case calls get() on every provider of
 * its holder at creation time and passes the results to the constructor in a fixed order. The
 * provider must match the id: 0 needs ViewModelDependencies, 1 needs SearchDependencies and any
 * other value needs LoginDependencies. Otherwise the cast throws ClassCastException.
 */
package app.di.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.loadvehicle.SearchDependencies;
import app.login.LoginDependencies;
import com.veltavik.ui.home.editroute.components.detailsheet.StopDetailSheetViewModel;
import com.veltavik.ui.loading.LoadVehicleViewModel;
import com.veltavik.ui.login.LoginViewModel;
import ui.viewmodel.ViewModelCreator;
public final class DependencyViewModelFactory implements ViewModelCreator {

  // Selects which view model is created from the dependency holder in provider.
  public final int id;
  /**
   * Typed only as Object and set once in the constructor; create casts it according to id.
   */
  public final Object provider;

  @Override
  public ViewModel create(SavedStateHandle handle) {
    final Object provider = this.provider;
    switch (id) {
        case 0: {
            ViewModelDependencies dependencies = (ViewModelDependencies)provider;
            return new StopDetailSheetViewModel(handle, dependencies.activeRouteSnapshotProvider.get(), dependencies.routeStoreProvider.get(), dependencies.stopRepositoryProvider.get(), dependencies.stopChipFormatterProvider.get(), dependencies.vehicleStoreProvider.get(), dependencies.editRouteFormattersProvider.get(), dependencies.applicationProvider.get(), dependencies.urlIntentProvider.get(), dependencies.sessionStoreProvider.get(), dependencies.featuresProvider.get(), dependencies.internalNavigationProvider.get());
        }

        case 1: {
            SearchDependencies dependency = (SearchDependencies)provider;
            return new LoadVehicleViewModel(handle, dependency.getActiveRouteSnapshot.get(), dependency.appLifecycle.get(), dependency.updateStopsAndResetRoute.get(), dependency.autoOpenPreferences.get(), dependency.eventDispatcher.get(), dependency.stopPropertiesFactory.get(), dependency.chipFormatter.get());
        }

        // Any id other than 0 or 1 lands here, so an unexpected id yields a LoginViewModel as long
        // as provider is a LoginDependencies.
        default: {
            LoginDependencies dependencies = (LoginDependencies)provider;
            return new LoginViewModel(handle, dependencies.eventDispatcher.get(), dependencies.application.get(), dependencies.settingsRepository.get(), dependencies.loginRepository.get(), dependencies.sessionProvider.get(), dependencies.appPredicate.get(), dependencies.deepLinkManager.get(), dependencies.playStoreReferManager.get(), dependencies.userSessionManager.get(), dependencies.logBroadcaster.get());
        }
    }
  }

  /**
   * The arguments come as provider, then id, the reverse of the field order.
   */
  public DependencyViewModelFactory(Object _provider, int _id) {
    this.provider = _provider;
    this.id = _id;
  }

}
