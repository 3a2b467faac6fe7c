// Stand-in for com.google.firebase:firebase-firestore (not served): part of a small in-memory
// Firestore that keeps documents on this device, runs queries and fires snapshot listeners.
package com.google.firebase.firestore;

public enum MetadataChanges {
  EXCLUDE,
  INCLUDE
}
