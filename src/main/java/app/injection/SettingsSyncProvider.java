/*
 * Produces a fresh SettingsSyncDependencies on each get call from four providers covering settings
 * sync, night mode, the Application and a Lifecycle, resolving them only at that moment.
 */
package app.injection;

import android.app.Application;

import androidx.lifecycle.Lifecycle;

import app.init.NightModeController;

import com.veltavik.domain.interactors.SyncSettings;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SettingsSyncProvider implements Factory {
  public final Provider<SyncSettings> syncSettingsProvider;

  public final Provider<NightModeController> preferencesProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<Lifecycle> lifecycleProvider;

  public SettingsSyncProvider(Provider<SyncSettings> syncSettingsProvider,
      Provider<NightModeController> preferencesProvider,
      Provider<Application> applicationProvider, Provider<Lifecycle> lifecycleProvider) {
    this.syncSettingsProvider = syncSettingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  /**
   * Argument order follows the SettingsSyncDependencies constructor; preferencesProvider yields a
   * NightModeController, not a preferences object.
   */
  @Override
  public final Object get() {
    return new SettingsSyncDependencies(syncSettingsProvider.get(), preferencesProvider.get(), applicationProvider.get(), lifecycleProvider.get());
  }
}
