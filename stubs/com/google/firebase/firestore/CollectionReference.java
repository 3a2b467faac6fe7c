// Stand-in for com.google.firebase:firebase-firestore (not served): part of a small in-memory
// Firestore that keeps documents on this device, runs queries and fires snapshot listeners.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.SecureRandom;

public class CollectionReference extends Query {
  private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
  private static final SecureRandom RANDOM = new SecureRandom();

  CollectionReference(FirebaseFirestore firestore, String path) {
    super(firestore, path);
    if (path.split("/").length % 2 != 1) throw new IllegalArgumentException("Invalid collection path: " + path);
  }

  @NonNull
  public String getId() {
    return collectionPath.substring(collectionPath.lastIndexOf('/') + 1);
  }

  @NonNull
  public String getPath() {
    return collectionPath;
  }

  @Nullable
  public DocumentReference getParent() {
    int slash = collectionPath.lastIndexOf('/');
    return slash < 0 ? null : new DocumentReference(firestore, collectionPath.substring(0, slash));
  }

  /** A new document with a random 20-character id. */
  @NonNull
  public DocumentReference document() {
    StringBuilder id = new StringBuilder();
    for (int i = 0; i < 20; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
    return document(id.toString());
  }

  @NonNull
  public DocumentReference document(@NonNull String documentPath) {
    return new DocumentReference(firestore, collectionPath + "/" + documentPath);
  }
}
