package com.veltavik.ui.home.drawer;

import android.app.Activity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.ui.dependencies.DialogDependencies;

/**
 * Builds a RoutesDrawer and takes each dependency from its provider on every call to create.
 */
public final class RoutesDrawerFactory implements RoutesDrawer.Factory {

  public final DialogDependencies injector;

  public RoutesDrawerFactory(DialogDependencies injector) {
    this.injector = injector;
  }

  @Override
  public final RoutesDrawer create(Fragment fragment, Activity packageName, DrawerLayout drawerLayout) {
    return new RoutesDrawer(
      packageName,
      fragment,
      drawerLayout,
      this.injector.mapViewModelFactoryProvider.get(),
      this.injector.dialogFactoryProvider.get(),
      this.injector.uiFormattersProvider.get(),
      this.injector.messengerApiProvider.get(),
      this.injector.abTestRegistryProvider.get(),
      this.injector.eventDispatcherProvider.get()
    );
  }

}
