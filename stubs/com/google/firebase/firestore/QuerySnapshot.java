// Stand-in for com.google.firebase:firebase-firestore (not served): part of a small in-memory
// Firestore that keeps documents on this device, runs queries and fires snapshot listeners.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
  private final Query query;
  final List<QueryDocumentSnapshot> documents;
  @Nullable private final List<QueryDocumentSnapshot> previous;

  /** previous: the documents the listener saw before, or null for a one-off read. */
  QuerySnapshot(Query query, List<QueryDocumentSnapshot> documents, @Nullable List<QueryDocumentSnapshot> previous) {
    this.query = query;
    this.documents = Collections.unmodifiableList(documents);
    this.previous = previous;
  }

  @NonNull
  public Query getQuery() {
    return query;
  }

  @NonNull
  public List<DocumentSnapshot> getDocuments() {
    return new ArrayList<DocumentSnapshot>(documents);
  }

  @NonNull
  public SnapshotMetadata getMetadata() {
    return SnapshotMetadata.CURRENT;
  }

  public int size() {
    return documents.size();
  }

  public boolean isEmpty() {
    return documents.isEmpty();
  }

  @NonNull
  @Override
  public Iterator<QueryDocumentSnapshot> iterator() {
    return documents.iterator();
  }

  @NonNull
  public List<DocumentChange> getDocumentChanges() {
    return getDocumentChanges(MetadataChanges.EXCLUDE);
  }

  /** Removals, then additions and changes, against the listener's previous snapshot. */
  @NonNull
  public List<DocumentChange> getDocumentChanges(@NonNull MetadataChanges metadataChanges) {
    List<QueryDocumentSnapshot> before = previous == null ? new ArrayList<>() : new ArrayList<>(previous);
    List<DocumentChange> changes = new ArrayList<>();
    for (int i = before.size() - 1; i >= 0; i--) {
      if (indexOf(documents, before.get(i).getId()) < 0) {
        changes.add(new DocumentChange(before.get(i), DocumentChange.Type.REMOVED, i, -1));
        before.remove(i);
      }
    }
    for (int i = 0; i < documents.size(); i++) {
      QueryDocumentSnapshot document = documents.get(i);
      int old = indexOf(before, document.getId());
      if (old < 0) {
        before.add(i, document);
        changes.add(new DocumentChange(document, DocumentChange.Type.ADDED, -1, i));
      } else if (!before.get(old).equals(document) || old != i) {
        boolean modified = !before.get(old).equals(document);
        before.remove(old);
        before.add(i, document);
        if (modified) changes.add(new DocumentChange(document, DocumentChange.Type.MODIFIED, old, i));
      }
    }
    return changes;
  }

  private static int indexOf(List<QueryDocumentSnapshot> list, String id) {
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).getId().equals(id)) return i;
    }
    return -1;
  }

  @Override
  public boolean equals(Object o) {
    // Only the documents are compared, which is what lets a registration skip an unchanged result;
    // the Firestore SDK also compares the query and the metadata.
    return o instanceof QuerySnapshot && ((QuerySnapshot) o).documents.equals(documents);
  }

  @Override
  public int hashCode() {
    return documents.hashCode();
  }
}
