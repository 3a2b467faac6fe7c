package com.google.android.libraries.navigation.internal.uristorage;

import java.io.Closeable;

/**
 * Represents a session that provides access to a storage.
 *
 */

public interface StorageSession extends Closeable {

  /**
   * Commits the changes that are pending on this session.
   */
  void commit();

  /**
   * Closes without throwing a checked exception.
   */
  @Override
  void close();
}
