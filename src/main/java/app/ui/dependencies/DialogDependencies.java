/*
 * Bundles six javax.inject providers without calling any of them, so each dependency is fetched
 * only when a holder calls get on its provider. The constructor stores each argument unchanged in
 * the field of the same name and does not check for null.
 */
package app.ui.dependencies;

import abtest.ABTestRegistry;

import analytics.EventDispatcher;

import app.di.MessengerApi;
import app.ui.ScreenHost;
import app.ui.text.ActivityUiFormatters;

import com.veltavik.components.dialog.DialogFactory;

import javax.inject.Provider;

public final class DialogDependencies {

  public final Provider<ScreenHost> screenHost;

  public final Provider<DialogFactory> dialogFactoryProvider;

  public final Provider<EventDispatcher> eventDispatcher;

  public final Provider<ABTestRegistry> abTestRegistry;

  public final Provider<ActivityUiFormatters> activityUiFormatters;

  public final Provider<MessengerApi> messengerApi;

  /**
   * Every parameter has a distinct generic type, so passing two providers in swapped order fails
   * to compile.
   */
  public DialogDependencies(
      final Provider<ScreenHost> screenHost,
      final Provider<DialogFactory> dialogFactoryProvider,
      final Provider<EventDispatcher> eventDispatcher,
      final Provider<ABTestRegistry> abTestRegistry,
      final Provider<ActivityUiFormatters> activityUiFormatters,
      final Provider<MessengerApi> messengerApi) {

    this.screenHost = screenHost;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.eventDispatcher = eventDispatcher;
    this.abTestRegistry = abTestRegistry;
    this.activityUiFormatters = activityUiFormatters;
    this.messengerApi = messengerApi;
  }

}
