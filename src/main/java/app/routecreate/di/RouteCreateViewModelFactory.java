/*
 * Builds a RouteCreateViewModel from a SavedStateHandle plus one value taken from each provider in
 * RouteCreateDependencies.
 */
package app.routecreate.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.veltavik.ui.create.RouteCreateViewModel;

import ui.viewmodel.ViewModelCreator;
public final class RouteCreateViewModelFactory implements ViewModelCreator {
  public final RouteCreateDependencies dependencies;

  public RouteCreateViewModelFactory(RouteCreateDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public final ViewModel create(SavedStateHandle savedStateHandle) {
    RouteCreateDependencies deps = dependencies;
    // Every create calls get once on each of the ten providers, in field order. Whether separate
    // view models share those objects depends on how each provider is scoped.
    return new RouteCreateViewModel(savedStateHandle, deps.eventDispatcherProvider.get(), deps.routeRepositoryProvider.get(), deps.uiFormattersProvider.get(), deps.dateRangesProvider.get(), deps.createRouteProvider.get(), deps.updateRouteProvider.get(), deps.duplicateRouteProvider.get(), deps.userUtilsProvider.get(), deps.appPredicateProvider.get(), deps.logBroadcasterProvider.get());
  }
}
