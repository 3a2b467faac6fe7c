/*
 * Runs as a td.g_2 task that reports one transferred chunk. a() packs session, module, slice and
 * chunk index with a_2.e, the same packing GetChunkFileDescriptorTask uses. It then calls e0 on
 * service.c.k, with a plain CallbackBase reporting to callback.
 */
package app.assetpack;

import android.os.RemoteException;

public final class NotifyChunkTransferredTask extends td.g_2 {

  public final com.google.android.play.core.assetpacks.a_2 service;

  public final int sessionId;
  public final String moduleName;
  public final String sliceName;
  public final int chunkIndex;
  public final w6.g_2 callback;

  public NotifyChunkTransferredTask(
      com.google.android.play.core.assetpacks.a_2 service,
      w6.g_2 parentCallback,
      int sessionId,
      String moduleName,
      String sliceName,
      int chunkIndex,
      w6.g_2 callback) {
    super(parentCallback);
    this.service = service;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.sliceName = sliceName;
    this.chunkIndex = chunkIndex;
    this.callback = callback;
  }

  @Override
  public final void a() {
    try {
      com.google.android.play.core.assetpacks.a_2 service = this.service;
      service.c.k.e0(
          service.a,
          com.google.android.play.core.assetpacks.a_2.e(
              this.sessionId, this.moduleName, this.sliceName, this.chunkIndex),
          com.google.android.play.core.assetpacks.a_2.g(),
          new CallbackBase<>(this.service, this.callback));
    } catch (RemoteException e) {
      // A RemoteException goes only to a_2.f.c under the label notifyChunkTransferred; callback is
      // not called on this path.
      com.google.android.play.core.assetpacks.a_2.f.c(e, "notifyChunkTransferred");
    }
  }
}
