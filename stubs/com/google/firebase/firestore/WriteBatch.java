// Stand-in for com.google.firebase:firebase-firestore (not served): part of a small in-memory
// Firestore that keeps documents on this device, runs queries and fires snapshot listeners.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Writes that are applied together on commit. */
public class WriteBatch {
  private final FirebaseFirestore firestore;
  private final List<FirebaseFirestore.Write> writes = new ArrayList<>();
  private boolean committed;

  WriteBatch(FirebaseFirestore firestore) {
    this.firestore = firestore;
  }

  @NonNull
  public WriteBatch set(@NonNull DocumentReference documentRef, @NonNull Object data) {
    return add(documentRef.write(data, false));
  }

  @NonNull
  public WriteBatch set(@NonNull DocumentReference documentRef, @NonNull Object data, @NonNull SetOptions options) {
    // The options argument is ignored and every SetOptions is treated alike, while Firestore
    // handles merge and mergeFields differently.
    return add(documentRef.write(data, true));
  }

  @NonNull
  public WriteBatch update(@NonNull DocumentReference documentRef, @NonNull Map<String, Object> data) {
    return add(documentRef.updateWrite(data));
  }

  @NonNull
  public WriteBatch delete(@NonNull DocumentReference documentRef) {
    return add(new FirebaseFirestore.Write(documentRef.getPath(), null, false, false));
  }

  private WriteBatch add(FirebaseFirestore.Write write) {
    if (committed) throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
    writes.add(write);
    return this;
  }

  @NonNull
  public Task<Void> commit() {
    if (committed) throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
    committed = true;
    return firestore.commitTask(writes);
  }
}
