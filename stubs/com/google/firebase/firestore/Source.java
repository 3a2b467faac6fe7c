// Stand-in for com.google.firebase:firebase-firestore (not served): part of a small in-memory
// Firestore that keeps documents on this device, runs queries and fires snapshot listeners.
package com.google.firebase.firestore;

/** Where a read is served from; here the device store is both server and cache. */
public enum Source {
  DEFAULT,
  SERVER,
  CACHE
}
