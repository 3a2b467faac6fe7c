package app.injection;

import android.app.Application;

import androidx.lifecycle.Lifecycle;

import app.init.NightModeController;

import com.veltavik.domain.interactors.SyncSettings;

import fk.a_2;
import zi.c_2;

/**
 * Creates a new SettingsSyncDependencies per get call from the current values of its four
 * providers.
 */
public final class SettingsSyncProvider implements c_2 {
  public final a_2<SyncSettings> syncSettingsProvider;

  public final a_2<NightModeController> preferencesProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<Lifecycle> lifecycleProvider;

  public SettingsSyncProvider(a_2<SyncSettings> syncSettingsProvider,
      a_2<NightModeController> preferencesProvider,
      a_2<Application> applicationProvider, a_2<Lifecycle> lifecycleProvider) {
    this.syncSettingsProvider = syncSettingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public final Object get() {
    // Order of arguments must follow the SettingsSyncDependencies constructor: settings sync,
    // night mode controller, application, lifecycle.
    return new SettingsSyncDependencies(syncSettingsProvider.get(), preferencesProvider.get(), applicationProvider.get(), lifecycleProvider.get());
  }
}
