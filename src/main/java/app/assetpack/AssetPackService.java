package app.assetpack;

import java.util.List;
import java.util.Map;

/**
 * Asset pack operations, backed either by the remote service or by local testing.
 */
public interface AssetPackService {

  /**
   * Synchronizes the given pack states with the service.
   */
  yd.k syncPacks(Map<String, Long> packStates);

  /**
   * Cancels previously requested downloads for the specified modules.
   * @param moduleNames The list of module names to stop downloading.
   */
  void cancelDownloads(List<String> moduleNames);

  /**
   * Notifies the service that a module has completed.
   * @param sessionId The session identifier.
   * @param moduleName The name of the completed module.
   */
  void notifyModuleCompleted(int sessionId, String moduleName);

  /**
   * Notifies the service that a session has failed.
   * @param sessionId The session identifier.
   */
  void notifySessionFailed(int sessionId);

  /**
   * Notifies the service that a chunk of a module slice has been transferred.
   * @param sessionId The session identifier.
   * @param moduleName The name of the module associated with the chunk.
   * @param sliceName The name of the slice within the module.
   * @param chunkIndex The index of the chunk being reported.
   */
  void notifyChunkTransferred(int sessionId, String moduleName, String sliceName, int chunkIndex);

  /**
   * Retrieves a file descriptor for a specific module chunk.
   * @param sessionId The session identifier.
   * @param moduleName The name of the target module.
   * @param sliceName The name of the target slice.
   * @param chunkIndex The index of the chunk to be provided.
   * @return A task that resolves to the requested {@link android.os.ParcelFileDescriptor}.
   */
  yd.k getChunkFileDescriptor(int sessionId, String moduleName, String sliceName, int chunkIndex);

  /**
   * Sends a keep-alive call to the service.
   */
  void keepAlive();
}
