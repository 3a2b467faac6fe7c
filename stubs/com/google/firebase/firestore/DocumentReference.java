// Stand-in for com.google.firebase:firebase-firestore (not served): part of a small in-memory
// Firestore that keeps documents on this device, runs queries and fires snapshot listeners.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
  private final FirebaseFirestore firestore;
  private final String path;

  DocumentReference(FirebaseFirestore firestore, String path) {
    if (path.split("/").length % 2 != 0) throw new IllegalArgumentException("Invalid document path: " + path);
    this.firestore = firestore;
    this.path = path;
  }

  @NonNull
  public FirebaseFirestore getFirestore() {
    return firestore;
  }

  @NonNull
  public String getId() {
    return path.substring(path.lastIndexOf('/') + 1);
  }

  @NonNull
  public String getPath() {
    return path;
  }

  @NonNull
  public CollectionReference getParent() {
    return new CollectionReference(firestore, path.substring(0, path.lastIndexOf('/')));
  }

  @NonNull
  public CollectionReference collection(@NonNull String collectionPath) {
    return new CollectionReference(firestore, path + "/" + collectionPath);
  }

  @NonNull
  public Task<DocumentSnapshot> get() {
    return get(Source.DEFAULT);
  }

  @NonNull
  public Task<DocumentSnapshot> get(@NonNull Source source) {
    // This stub ignores the source and serves every read from the in-memory store, whereas in the
    // library CACHE and SERVER limit where the read comes from.
    return Tasks.forResult(firestore.read(this));
  }

  @NonNull
  public Task<Void> set(@NonNull Object data) {
    return firestore.commitTask(Collections.singletonList(write(data, false)));
  }

  @NonNull
  public Task<Void> set(@NonNull Object data, @NonNull SetOptions options) {
    // This stub merges all given fields for every SetOptions, so a mergeFields list is not
    // honoured, whereas the library then writes only the named fields.
    return firestore.commitTask(Collections.singletonList(write(data, true)));
  }

  @NonNull
  public Task<Void> update(@NonNull Map<String, Object> data) {
    return firestore.commitTask(Collections.singletonList(updateWrite(data)));
  }

  @NonNull
  public Task<Void> delete() {
    return firestore.commitTask(Collections.singletonList(new FirebaseFirestore.Write(path, null, false, false)));
  }

  @NonNull
  public ListenerRegistration addSnapshotListener(@NonNull EventListener<DocumentSnapshot> listener) {
    return firestore.listen(this, listener);
  }

  @SuppressWarnings("unchecked")
  FirebaseFirestore.Write write(Object data, boolean merge) {
    Object value = Values.normalize(data);
    if (!(value instanceof Map)) throw new IllegalArgumentException("Invalid document data: " + data);
    return new FirebaseFirestore.Write(path, (Map<String, Object>) value, merge, false);
  }

  FirebaseFirestore.Write updateWrite(Map<String, Object> data) {
    Map<String, Object> fields = new LinkedHashMap<>();
    for (Map.Entry<String, Object> entry : data.entrySet()) fields.put(entry.getKey(), Values.normalize(entry.getValue()));
    return new FirebaseFirestore.Write(path, fields, false, true);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path)
        && ((DocumentReference) o).firestore == firestore;
  }

  @Override
  public int hashCode() {
    return path.hashCode();
  }
}
