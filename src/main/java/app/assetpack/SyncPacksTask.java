/*
 * Runs as a td.g_2 task whose a() converts packStates with a_2.d and calls l0 on service.c.k. A
 * SyncPacksCallback that reports to callback receives the reply. Unlike the other tasks' calls,
 * this one passes no a_2.g() argument.
 */
package app.assetpack;

import android.os.RemoteException;

import java.util.Map;

public final class SyncPacksTask extends td.g_2 {

  public final com.google.android.play.core.assetpacks.a_2 service;

  public final Map packStates;

  public final w6.g_2 callback;

  public SyncPacksTask(
      com.google.android.play.core.assetpacks.a_2 service,
      w6.g_2 parentCallback,
      Map packStates,
      w6.g_2 callback) {
    super(parentCallback);
    this.service = service;
    this.packStates = packStates;
    this.callback = callback;
  }

  @Override
  public final void a() {
    try {
      com.google.android.play.core.assetpacks.a_2 service = this.service;
      service.c.k.l0(
          service.a,
          com.google.android.play.core.assetpacks.a_2.d(this.packStates),
          new SyncPacksCallback(this.service, this.callback));
    } catch (RemoteException e) {
      com.google.android.play.core.assetpacks.a_2.f.c(e, "syncPacks");
      // Besides the log entry, callback receives the failure as a RuntimeException that wraps the
      // RemoteException.
      this.callback.a(new RuntimeException(e));
    }
  }
}
