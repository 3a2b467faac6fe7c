/*
 * Builds a RoutesDrawer for a given fragment, activity and drawer layout. Each dependency is taken
 * from its Provider, or from the injector's providers, at the moment of creation.
 */
package com.veltavik.ui.home.drawer;

import android.app.Activity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.di5.MapViewModelFactory;
import app.ui.dependencies.DialogDependencies;
import com.veltavik.components.formatters.UiFormatters;
import javax.inject.Provider;

public final class RoutesDrawerFactory implements RoutesDrawer.RoutesDrawerFactory {

  public final DialogDependencies injector;

  public final Provider<MapViewModelFactory> mapViewModelFactoryProvider;

  public final Provider<UiFormatters> uiFormattersProvider;

  public RoutesDrawerFactory(DialogDependencies injector, Provider<MapViewModelFactory> mapViewModelFactoryProvider,
      Provider<UiFormatters> uiFormattersProvider) {
    this.injector = injector;
    this.mapViewModelFactoryProvider = mapViewModelFactoryProvider;
    this.uiFormattersProvider = uiFormattersProvider;
  }

  @Override
  public final RoutesDrawer create(Fragment fragment, Activity packageName, DrawerLayout drawerLayout) {
    return new RoutesDrawer(
      packageName,
      fragment,
      drawerLayout,
      this.mapViewModelFactoryProvider.get(),
      this.injector.dialogFactoryProvider.get(),
      this.injector.eventDispatcher.get(),
      this.injector.messengerApi.get(),
      this.uiFormattersProvider.get(),
      this.injector.abTestRegistry.get()
    );
  }

}
