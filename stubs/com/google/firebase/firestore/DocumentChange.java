// Stand-in for com.google.firebase:firebase-firestore (not served): part of a small in-memory
// Firestore that keeps documents on this device, runs queries and fires snapshot listeners.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public class DocumentChange {
  public enum Type {
    ADDED,
    MODIFIED,
    REMOVED
  }

  private final Type type;
  private final QueryDocumentSnapshot document;
  private final int oldIndex;
  private final int newIndex;

  DocumentChange(QueryDocumentSnapshot document, Type type, int oldIndex, int newIndex) {
    this.type = type;
    this.document = document;
    this.oldIndex = oldIndex;
    this.newIndex = newIndex;
  }

  @NonNull
  public Type getType() {
    return type;
  }

  @NonNull
  public QueryDocumentSnapshot getDocument() {
    return document;
  }

  public int getOldIndex() {
    return oldIndex;
  }

  public int getNewIndex() {
    return newIndex;
  }
}
