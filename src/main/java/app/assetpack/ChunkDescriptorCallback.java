package app.assetpack;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

/**
 * Callback implementation used to resolve the file descriptor requested for a specific asset pack chunk.
 */
public final class ChunkDescriptorCallback extends CallbackBase<ParcelFileDescriptor> {
  public ChunkDescriptorCallback(com.google.android.play.core.assetpacks.a_2 service,
      w6.g_2 callback) {
    super(service, callback);
  }

  /**
   * Handles the retrieval of the chunk file descriptor from the provided metadata {@link Bundle}.
   */
  @Override
  public final void b(Bundle metadata) throws RemoteException {
    // The service connection is told the call has returned before the result is delivered.
    service.c.a();
    com.google.android.play.core.assetpacks.a_2.f.a(4, "onGetChunkFileDescriptor", new Object[0]);

    // The descriptor can be null if the bundle lacks "chunk_file_descriptor"; it is passed on as
    // is.
    ParcelFileDescriptor descriptor =
        (ParcelFileDescriptor) metadata.getParcelable("chunk_file_descriptor");
    callback.b(descriptor);
  }
}
