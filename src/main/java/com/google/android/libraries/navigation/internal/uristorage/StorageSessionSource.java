package com.google.android.libraries.navigation.internal.uristorage;

/**
 * Interface to access data on managed storage.
 * 
 * <p>
 * A storage session can be obtained from a session source via {@link #openSession()}.
 *
 */

public interface StorageSessionSource
{

  /**
   * Starts a storage session.
   */
  StorageSession openSession();

  /**
   * Acquires a lock on the storage.
   */
  StorageLock acquireLock();

}
