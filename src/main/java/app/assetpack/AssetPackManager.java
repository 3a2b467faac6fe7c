/*
 * Keeps the pack storage, config and the state-manager and executor providers, and lets callers
 * switch a foreground flag on the config. setForeground first records, under the config's monitor,
 * whether config.e was already set. It then writes the new flag and calls c() under that monitor.
 * Only after both steps may it post a ka.i_2 task, built with this manager, to the executor that
 * executorProvider yields.
 */
package app.assetpack;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AssetPackManager {

  public static final td.f_2 LOGGER = new td.f_2("AssetPackManager", 0);

  public final com.google.android.play.core.assetpacks.c_2 storage;

  public final td.b0_2<AssetPackService> stateManagerProvider;

  public final com.google.android.play.core.assetpacks.b_2 config;

  public final td.b0_2<Executor> executorProvider;

  public AssetPackManager(
      com.google.android.play.core.assetpacks.c_2 storage,
      td.b0_2 stateManagerProvider,
      com.google.android.play.core.assetpacks.b_2 config,
      td.b0_2 executorProvider) {
    new Handler(Looper.getMainLooper());
    this.storage = storage;
    this.stateManagerProvider = stateManagerProvider;
    this.config = config;
    this.executorProvider = executorProvider;
  }

  /**
   * Updates the foreground flag on the config.
   */
  public final void setForeground(boolean foreground) {
    com.google.android.play.core.assetpacks.b_2 config = this.config;
    boolean wasForeground;
    synchronized (config) {
      wasForeground = config.e != null;
    }
    com.google.android.play.core.assetpacks.b_2 config2 = this.config;
    synchronized (config2) {
      config2.f = foreground;
      config2.c();
    }
    // Work is posted only when foreground is true and config.e was null before the update; a false
    // argument never posts anything.
    if (foreground && !wasForeground) {
      // Newly enabled: schedule work on the background executor
      executorProvider.a_7().execute(new ka.i_2(this, 3));
    }
  }
}
