/*
 * a() puts only session_id in a Bundle and calls W on service.c.k with it, the value of a_2.g()
 * and a CallbackBase that reports to callback.
 */
package app.assetpack;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Task used to inform the asset pack service that a pack session has failed.
 */
public final class NotifySessionFailedTask extends td.g_2 {

  public final com.google.android.play.core.assetpacks.a_2 service;

  public final int sessionId;
  public final w6.g_2 callback;

  public NotifySessionFailedTask(
      com.google.android.play.core.assetpacks.a_2 service,
      w6.g_2 parentCallback,
      int sessionId,
      w6.g_2 callback) {
    super(parentCallback);
    this.service = service;
    this.sessionId = sessionId;
    this.callback = callback;
  }

  @Override
  public final void a() {
    try {
      com.google.android.play.core.assetpacks.a_2 service = this.service;
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", this.sessionId);
      service.c.k.W(
          service.a,
          bundle,
          com.google.android.play.core.assetpacks.a_2.g(),
          new CallbackBase<>(this.service, this.callback));
    } catch (RemoteException e) {
      // The RemoteException goes to a_2.f.c under the label notifySessionFailed; callback is not
      // called here.
      com.google.android.play.core.assetpacks.a_2.f.c(e, "notifySessionFailed");
    }
  }
}
