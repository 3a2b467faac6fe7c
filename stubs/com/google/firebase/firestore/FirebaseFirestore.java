// Stand-in for com.google.firebase:firebase-firestore (not served): part of a small in-memory
// Firestore that keeps documents on this device, runs queries and fires snapshot listeners.
// Reads and writes complete at once; listeners are called on the writing thread after each commit.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseFirestore {
  private static FirebaseFirestore instance;

  private final Object lock = new Object();
  private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
  private final List<Registration<?>> registrations = new CopyOnWriteArrayList<>();

  FirebaseFirestore() {}

  @NonNull
  public static synchronized FirebaseFirestore getInstance() {
    if (instance == null) instance = new FirebaseFirestore();
    return instance;
  }

  @NonNull
  public CollectionReference collection(@NonNull String collectionPath) {
    return new CollectionReference(this, trim(collectionPath));
  }

  @NonNull
  public DocumentReference document(@NonNull String documentPath) {
    return new DocumentReference(this, trim(documentPath));
  }

  @NonNull
  public WriteBatch batch() {
    return new WriteBatch(this);
  }

  @NonNull
  public <TResult> Task<TResult> runTransaction(@NonNull Transaction.Function<TResult> updateFunction) {
    // Runs the function once on the calling thread, with no check on what it read; the Firestore
    // SDK runs it off the main thread and may retry it when a read document changes.
    Transaction transaction = new Transaction(this);
    try {
      TResult result = updateFunction.apply(transaction);
      commit(transaction.writes);
      return Tasks.forResult(result);
    } catch (Exception e) {
      return Tasks.forException(e instanceof FirebaseFirestoreException ? e
          : new FirebaseFirestoreException(String.valueOf(e.getMessage()), FirebaseFirestoreException.Code.ABORTED, e));
    }
  }

  /** Every write is applied when it is made, so nothing is ever pending. */
  @NonNull
  public Task<Void> waitForPendingWrites() {
    return Tasks.forResult(null);
  }

  private static String trim(String path) {
    String p = path;
    while (p.startsWith("/")) p = p.substring(1);
    while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
    return p;
  }

  // --- the store ---

  /** One pending change of a document: its new data, or null to delete it. */
  static final class Write {
    final String path;
    final Map<String, Object> data;
    final boolean merge;
    final boolean update;

    Write(String path, Map<String, Object> data, boolean merge, boolean update) {
      this.path = path;
      this.data = data;
      this.merge = merge;
      this.update = update;
    }
  }

  DocumentSnapshot read(DocumentReference reference) {
    synchronized (lock) {
      Map<String, Object> data = documents.get(reference.getPath());
      return new DocumentSnapshot(reference, data == null ? null : copy(data));
    }
  }

  QuerySnapshot read(Query query) {
    synchronized (lock) {
      List<QueryDocumentSnapshot> result = new ArrayList<>();
      String prefix = query.collectionPath + "/";
      for (Map.Entry<String, Map<String, Object>> entry : documents.tailMap(prefix).entrySet()) {
        String path = entry.getKey();
        if (!path.startsWith(prefix)) break;
        if (path.indexOf('/', prefix.length()) >= 0) continue;
        if (query.matches(entry.getValue())) {
          result.add(new QueryDocumentSnapshot(new DocumentReference(this, path), copy(entry.getValue())));
        }
      }
      return new QuerySnapshot(query, query.sortAndLimit(result), null);
    }
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> copy(Map<String, Object> data) {
    return (Map<String, Object>) Values.deepCopy(data);
  }

  /** Applies all writes or none (an update of a missing document fails the whole commit). */
  void commit(List<Write> writes) throws FirebaseFirestoreException {
    synchronized (lock) {
      Map<String, Map<String, Object>> changed = new LinkedHashMap<>();
      for (Write write : writes) {
        Map<String, Object> current = changed.containsKey(write.path) ? changed.get(write.path) : documents.get(write.path);
        if (write.data == null) {
          changed.put(write.path, null);
          continue;
        }
        if (write.update && current == null) {
          throw new FirebaseFirestoreException("No document to update: " + write.path, FirebaseFirestoreException.Code.NOT_FOUND);
        }
        Map<String, Object> next = write.merge || write.update ? (current == null ? new LinkedHashMap<>() : copy(current)) : new LinkedHashMap<>();
        if (write.update) {
          for (Map.Entry<String, Object> field : write.data.entrySet()) Values.set(next, field.getKey(), field.getValue());
        } else {
          Values.merge(next, write.data);
        }
        changed.put(write.path, next);
      }
      for (Map.Entry<String, Map<String, Object>> entry : changed.entrySet()) {
        if (entry.getValue() == null) documents.remove(entry.getKey());
        else documents.put(entry.getKey(), entry.getValue());
      }
    }
    // The Firestore SDK hands events to an executor, the main thread by default, instead of
    // calling listeners inside the write.
    for (Registration<?> registration : registrations) registration.refresh();
  }

  Task<Void> commitTask(List<Write> writes) {
    try {
      commit(writes);
      return Tasks.forResult(null);
    } catch (FirebaseFirestoreException e) {
      return Tasks.forException(e);
    }
  }

  ListenerRegistration listen(DocumentReference reference, EventListener<DocumentSnapshot> listener) {
    return register(new Registration<DocumentSnapshot>(listener) {
      @Override
      DocumentSnapshot snapshot(DocumentSnapshot previous) {
        return read(reference);
      }
    });
  }

  ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
    return register(new Registration<QuerySnapshot>(listener) {
      @Override
      QuerySnapshot snapshot(QuerySnapshot previous) {
        QuerySnapshot current = read(query);
        return new QuerySnapshot(query, current.documents, previous == null ? new ArrayList<>() : previous.documents);
      }
    });
  }

  private <T> ListenerRegistration register(Registration<T> registration) {
    registrations.add(registration);
    // A new listener therefore gets its first snapshot before addSnapshotListener returns; the
    // Firestore SDK delivers it later, on its executor.
    registration.refresh();
    return () -> {
      registration.removed = true;
      registrations.remove(registration);
    };
  }

  /** A listener and the last snapshot it was given; it is called again only when that changes. */
  private abstract static class Registration<T> {
    final EventListener<T> listener;
    T last;
    volatile boolean removed;

    Registration(EventListener<T> listener) {
      this.listener = listener;
    }

    abstract T snapshot(T previous);

    void refresh() {
      T next;
      synchronized (this) {
        if (removed) return;
        next = snapshot(last);
        if (last != null && last.equals(next)) return;
        last = next;
      }
      listener.onEvent(next, null);
    }
  }
}
