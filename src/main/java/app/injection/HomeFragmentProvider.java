package app.injection;

import app.di5.MapViewModelFactory;
import app.intents.IntentSource;
import analytics.EventDispatcher;

import com.veltavik.components.AppPredicate;
import com.veltavik.components.dialog.DialogFactory;
import com.veltavik.ui.home.HomeFragment;
import com.veltavik.ui.home.drawer.RoutesDrawer;

import fk.a_2;
import zi.c_2;

/**
 * Builds a new HomeFragment on each get call, reading each dependency from its provider at that
 * moment.
 */
public final class HomeFragmentProvider implements c_2 {
  public final a_2<MapViewModelFactory> sessionProvider;

  public final a_2<DialogFactory> dialogFactoryProvider;

  public final a_2<IntentSource> settingsProvider;

  public final a_2<RoutesDrawer.RoutesDrawerFactory> drawerBuilderProvider;

  public final a_2<EventDispatcher> eventsProvider;

  public final a_2<AppPredicate> predicateProvider;

  public HomeFragmentProvider(a_2<MapViewModelFactory> sessionProvider,
      a_2<DialogFactory> dialogFactoryProvider, a_2<IntentSource> settingsProvider,
      a_2<RoutesDrawer.RoutesDrawerFactory> drawerBuilderProvider,
      a_2<EventDispatcher> eventsProvider, a_2<AppPredicate> predicateProvider) {
    this.sessionProvider = sessionProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.drawerBuilderProvider = drawerBuilderProvider;
    this.eventsProvider = eventsProvider;
    this.predicateProvider = predicateProvider;
  }

  @Override
  public final Object get() {
    // Argument order must match the HomeFragment constructor; several parameters share no type,
    // but a reorder between same-typed ones would not be caught at compile time.
    return new HomeFragment(sessionProvider.get(), dialogFactoryProvider.get(), settingsProvider.get(), drawerBuilderProvider.get(), eventsProvider.get(), predicateProvider.get());
  }
}
