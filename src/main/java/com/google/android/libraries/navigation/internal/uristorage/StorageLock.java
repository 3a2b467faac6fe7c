package com.google.android.libraries.navigation.internal.uristorage;

import java.io.Closeable;

/**
 * Represents an acquired lock on a storage.
 *
 */

public interface StorageLock extends Closeable {

  /**
   * Releases the lock.
   */
  void release();

  /**
   * Closes without throwing a checked exception.
   */
  @Override
  void close();

}
