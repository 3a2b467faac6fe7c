/*
 * Creates a HomeFragment by resolving six providers and passing their results to its constructor;
 * the providers are kept as fields and nothing is resolved until get is called.
 */
package app.injection;

import app.di5.MapViewModelFactory;
import app.intents.IntentSource;
import analytics.EventDispatcher;

import com.veltavik.components.AppPredicate;
import com.veltavik.components.dialog.DialogFactory;
import com.veltavik.ui.home.HomeFragment;
import com.veltavik.ui.home.drawer.RoutesDrawer;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class HomeFragmentProvider implements Factory {
  public final Provider<MapViewModelFactory> sessionProvider;

  public final Provider<DialogFactory> dialogFactoryProvider;

  public final Provider<IntentSource> settingsProvider;

  public final Provider<RoutesDrawer.RoutesDrawerFactory> drawerBuilderProvider;

  public final Provider<EventDispatcher> eventsProvider;

  public final Provider<AppPredicate> predicateProvider;

  public HomeFragmentProvider(Provider<MapViewModelFactory> sessionProvider,
      Provider<DialogFactory> dialogFactoryProvider, Provider<IntentSource> settingsProvider,
      Provider<RoutesDrawer.RoutesDrawerFactory> drawerBuilderProvider,
      Provider<EventDispatcher> eventsProvider, Provider<AppPredicate> predicateProvider) {
    this.sessionProvider = sessionProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.drawerBuilderProvider = drawerBuilderProvider;
    this.eventsProvider = eventsProvider;
    this.predicateProvider = predicateProvider;
  }

  /**
   * Each call resolves every provider afresh and returns a new fragment, typed as Object because
   * the raw Factory interface is implemented; argument order must match the HomeFragment
   * constructor, and sessionProvider here yields a MapViewModelFactory.
   */
  @Override
  public final Object get() {
    return new HomeFragment(sessionProvider.get(), dialogFactoryProvider.get(), settingsProvider.get(), drawerBuilderProvider.get(), eventsProvider.get(), predicateProvider.get());
  }
}
