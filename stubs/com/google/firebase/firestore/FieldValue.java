// Stand-in for com.google.firebase:firebase-firestore (not served): part of a small in-memory
// Firestore that keeps documents on this device, runs queries and fires snapshot listeners.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.List;

/** Sentinels that a write applies to the stored value of a field. */
public abstract class FieldValue {
  FieldValue() {}

  /** The field's new value given its old one (null when absent); DELETE removes the field. */
  abstract Object apply(Object old);

  static final Object DELETE = new Object();

  public static FieldValue delete() {
    return new FieldValue() {
      @Override
      Object apply(Object old) {
        return DELETE;
      }
    };
  }

  public static FieldValue serverTimestamp() {
    return new FieldValue() {
      @Override
      Object apply(Object old) {
        // Uses the device clock when the write is applied; the Firestore SDK uses the server's
        // time, and reads give null by default until it is set.
        return com.google.firebase.Timestamp.now();
      }
    };
  }

  public static FieldValue increment(final long l) {
    return new FieldValue() {
      @Override
      Object apply(Object old) {
        if (old instanceof Double) return (Double) old + l;
        return (old instanceof Long ? (Long) old : 0L) + l;
      }
    };
  }

  public static FieldValue increment(final double d) {
    return new FieldValue() {
      @Override
      Object apply(Object old) {
        return (old instanceof Number ? ((Number) old).doubleValue() : 0.0) + d;
      }
    };
  }

  public static FieldValue arrayUnion(Object... elements) {
    final List<Object> added = Values.normalizeList(Arrays.asList(elements));
    return new FieldValue() {
      @Override
      Object apply(Object old) {
        List<Object> list = old instanceof List ? Values.normalizeList((List<?>) old) : new java.util.ArrayList<>();
        for (Object element : added) {
          if (!Values.containsValue(list, element)) list.add(element);
        }
        return list;
      }
    };
  }

  public static FieldValue arrayRemove(Object... elements) {
    final List<Object> removed = Values.normalizeList(Arrays.asList(elements));
    return new FieldValue() {
      @Override
      Object apply(Object old) {
        List<Object> list = old instanceof List ? Values.normalizeList((List<?>) old) : new java.util.ArrayList<>();
        java.util.Iterator<Object> it = list.iterator();
        while (it.hasNext()) {
          if (Values.containsValue(removed, it.next())) it.remove();
        }
        return list;
      }
    };
  }
}
