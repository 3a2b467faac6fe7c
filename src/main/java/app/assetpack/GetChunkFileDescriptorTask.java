/*
 * Runs as a td.g_2 task that asks for the descriptor of one chunk by calling O on service.c.k. The
 * chunk is named by session, module, slice and chunk index, packed together by a_2.e. The reply
 * goes to a ChunkDescriptorCallback, which reads chunk_file_descriptor from the reply Bundle and
 * passes it to callback.
 */
package app.assetpack;

import android.os.RemoteException;

public final class GetChunkFileDescriptorTask extends td.g_2 {

  public final com.google.android.play.core.assetpacks.a_2 service;

  public final int sessionId;
  public final String moduleName;
  public final String sliceName;
  public final int chunkIndex;
  public final w6.g_2 callback;

  public GetChunkFileDescriptorTask(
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
    // The fields are copied to locals so that the catch block logs exactly the values that were
    // sent.
    com.google.android.play.core.assetpacks.a_2 service = this.service;
    int sessionId = this.sessionId;
    String moduleName = this.moduleName;
    String sliceName = this.sliceName;
    int chunkIndex = this.chunkIndex;

    try {
      service.c.k.O(
          service.a,
          com.google.android.play.core.assetpacks.a_2.e(sessionId, moduleName, sliceName, chunkIndex),
          com.google.android.play.core.assetpacks.a_2.g(),
          new ChunkDescriptorCallback(this.service, this.callback));
    } catch (RemoteException e) {
      // Priority 6 here, with the module, slice, chunk and session filled into the message.
      com.google.android.play.core.assetpacks.a_2.f.a(6, "getChunkFileDescriptor(%s, %s, %d, session=%d)",
          new Object[]{moduleName, sliceName, chunkIndex, sessionId});
      // The failure also reaches callback, as a RuntimeException that wraps the RemoteException.
      this.callback.a(new RuntimeException(e));
    }
  }
}
