// Stand-in for com.google.firebase:firebase-firestore (not served): part of a small in-memory
// Firestore that keeps documents on this device, runs queries and fires snapshot listeners.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Reads from the store and writes that are committed when the function returns. */
public class Transaction {
  public interface Function<TResult> {
    @Nullable
    TResult apply(@NonNull Transaction transaction) throws FirebaseFirestoreException;
  }

  private final FirebaseFirestore firestore;
  final List<FirebaseFirestore.Write> writes = new ArrayList<>();

  Transaction(FirebaseFirestore firestore) {
    this.firestore = firestore;
  }

  @NonNull
  public DocumentSnapshot get(@NonNull DocumentReference documentRef) throws FirebaseFirestoreException {
    if (!writes.isEmpty()) {
      throw new FirebaseFirestoreException("Firestore transactions require all reads to be executed before all writes.",
          FirebaseFirestoreException.Code.INVALID_ARGUMENT);
    }
    // The read is not checked again at commit; the Firestore SDK fails or retries the transaction
    // when a document it read has changed since.
    return firestore.read(documentRef);
  }

  @NonNull
  public Transaction set(@NonNull DocumentReference documentRef, @NonNull Object data) {
    writes.add(documentRef.write(data, false));
    return this;
  }

  @NonNull
  public Transaction set(@NonNull DocumentReference documentRef, @NonNull Object data, @NonNull SetOptions options) {
    writes.add(documentRef.write(data, true));
    return this;
  }

  @NonNull
  public Transaction update(@NonNull DocumentReference documentRef, @NonNull Map<String, Object> data) {
    writes.add(documentRef.updateWrite(data));
    return this;
  }

  @NonNull
  public Transaction delete(@NonNull DocumentReference documentRef) {
    writes.add(new FirebaseFirestore.Write(documentRef.getPath(), null, false, false));
    return this;
  }
}
