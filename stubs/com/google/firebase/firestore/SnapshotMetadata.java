// Stand-in for com.google.firebase:firebase-firestore (not served): part of a small in-memory
// Firestore that keeps documents on this device, runs queries and fires snapshot listeners.
package com.google.firebase.firestore;

/** Every snapshot of the device store is complete and has no writes waiting for a server. */
public final class SnapshotMetadata {
  /**
   * Both flags are fixed at false; the Firestore SDK sets them from pending local writes and cache
   * reads.
   */
  static final SnapshotMetadata CURRENT = new SnapshotMetadata();

  private SnapshotMetadata() {}

  public boolean hasPendingWrites() {
    return false;
  }

  public boolean isFromCache() {
    return false;
  }
}
