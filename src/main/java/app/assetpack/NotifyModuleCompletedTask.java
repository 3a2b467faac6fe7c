/*
 * a() sends a Bundle holding session_id and module_name through b0 on service.c.k. The reply goes
 * to a RetryNotifyCallback built from the same service, callback, session, module and status. The
 * status is never put in the Bundle; it reaches only that callback.
 */
package app.assetpack;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Task that notifies the asset pack service that a module has completed.
 */
public final class NotifyModuleCompletedTask extends td.g_2 {

  public final com.google.android.play.core.assetpacks.a_2 service;

  public final int sessionId;
  public final String moduleName;
  public final w6.g_2 callback;
  public final int status;

  public NotifyModuleCompletedTask(
      com.google.android.play.core.assetpacks.a_2 service,
      w6.g_2 parentCallback,
      int sessionId,
      String moduleName,
      w6.g_2 callback,
      int status) {
    super(parentCallback);
    this.service = service;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.callback = callback;
    this.status = status;
  }

  @Override
  public final void a() {
    try {
      com.google.android.play.core.assetpacks.a_2 service = this.service;
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", this.sessionId);
      bundle.putString("module_name", this.moduleName);
      service.c.k.b0(
          service.a,
          bundle,
          com.google.android.play.core.assetpacks.a_2.g(),
          new RetryNotifyCallback(
              this.service, this.callback, this.sessionId, this.moduleName, this.status));
    } catch (RemoteException e) {
      // On RemoteException only a_2.f.c is called; callback gets nothing from this path.
      com.google.android.play.core.assetpacks.a_2.f.c(e, "notifyModuleCompleted");
    }
  }
}
