// Stand-in for com.google.firebase:firebase-firestore (not served): part of a small in-memory
// Firestore that keeps documents on this device, runs queries and fires snapshot listeners.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class DocumentSnapshot {
  private final DocumentReference reference;
  @Nullable private final Map<String, Object> data;

  DocumentSnapshot(DocumentReference reference, @Nullable Map<String, Object> data) {
    this.reference = reference;
    this.data = data;
  }

  @NonNull
  public String getId() {
    return reference.getId();
  }

  @NonNull
  public DocumentReference getReference() {
    return reference;
  }

  @NonNull
  public SnapshotMetadata getMetadata() {
    // Always the same metadata, with no pending writes and not from cache; the Firestore SDK
    // reports the real state of each snapshot.
    return SnapshotMetadata.CURRENT;
  }

  public boolean exists() {
    return data != null;
  }

  /** A copy of the fields, or null when the document does not exist. */
  @Nullable
  @SuppressWarnings("unchecked")
  public Map<String, Object> getData() {
    return data == null ? null : (Map<String, Object>) Values.deepCopy(data);
  }

  public boolean contains(@NonNull String field) {
    return data != null && Values.contains(data, field);
  }

  /** The value at a field or dotted path, or null. */
  @Nullable
  public Object get(@NonNull String field) {
    return Values.deepCopy(Values.get(data, field));
  }

  /** The value as the given type; whole numbers convert between Long, Integer and Double. */
  @Nullable
  public <T> T get(@NonNull String field, @NonNull Class<T> valueType) {
    Object value = get(field);
    if (value instanceof Number) {
      Number n = (Number) value;
      if (valueType == Integer.class) value = n.intValue();
      else if (valueType == Long.class) value = n.longValue();
      else if (valueType == Double.class) value = n.doubleValue();
      else if (valueType == Float.class) value = n.floatValue();
    }
    // Only numbers are converted between types here, and any other mismatch throws; the Firestore
    // SDK also converts a map field into an object of the requested class.
    if (value != null && !valueType.isInstance(value)) {
      throw new RuntimeException("Could not deserialize field " + field + " to " + valueType.getName());
    }
    return valueType.cast(value);
  }

  @Nullable
  public String getString(@NonNull String field) {
    return (String) get(field);
  }

  @Nullable
  public Boolean getBoolean(@NonNull String field) {
    return (Boolean) get(field);
  }

  @Nullable
  public Long getLong(@NonNull String field) {
    Number value = (Number) get(field);
    return value == null ? null : value.longValue();
  }

  @Nullable
  public Double getDouble(@NonNull String field) {
    Number value = (Number) get(field);
    return value == null ? null : value.doubleValue();
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof DocumentSnapshot)) return false;
    DocumentSnapshot other = (DocumentSnapshot) o;
    return reference.equals(other.reference) && (data == null ? other.data == null : data.equals(other.data));
  }

  @Override
  public int hashCode() {
    return reference.hashCode() * 31 + (data == null ? 0 : data.hashCode());
  }
}
