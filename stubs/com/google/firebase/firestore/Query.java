// Stand-in for com.google.firebase:firebase-firestore (not served): part of a small in-memory
// Firestore that keeps documents on this device, runs queries and fires snapshot listeners.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Documents of one collection, filtered, ordered (then by id) and limited. */
public class Query {
  public enum Direction {
    ASCENDING,
    DESCENDING
  }

  private enum Operator { EQUAL, LESS_THAN, GREATER_THAN_OR_EQUAL }

  private static final class Filter {
    final String field;
    final Operator op;
    final Object value;

    Filter(String field, Operator op, Object value) {
      this.field = field;
      this.op = op;
      this.value = value;
    }
  }

  private static final class Order {
    final String field;
    final Direction direction;

    Order(String field, Direction direction) {
      this.field = field;
      this.direction = direction;
    }
  }

  final FirebaseFirestore firestore;
  final String collectionPath;
  private final List<Filter> filters;
  private final List<Order> orders;
  private final long limit;

  Query(FirebaseFirestore firestore, String collectionPath) {
    this(firestore, collectionPath, Collections.<Filter>emptyList(), Collections.<Order>emptyList(), -1);
  }

  private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters, List<Order> orders, long limit) {
    this.firestore = firestore;
    this.collectionPath = collectionPath;
    this.filters = filters;
    this.orders = orders;
    this.limit = limit;
  }

  @NonNull
  public FirebaseFirestore getFirestore() {
    return firestore;
  }

  private Query where(String field, Operator op, Object value) {
    List<Filter> next = new ArrayList<>(filters);
    next.add(new Filter(field, op, Values.normalize(value)));
    return new Query(firestore, collectionPath, next, orders, limit);
  }

  @NonNull
  public Query whereEqualTo(@NonNull String field, @Nullable Object value) {
    return where(field, Operator.EQUAL, value);
  }

  @NonNull
  public Query whereLessThan(@NonNull String field, @NonNull Object value) {
    return where(field, Operator.LESS_THAN, value);
  }

  @NonNull
  public Query whereGreaterThanOrEqualTo(@NonNull String field, @NonNull Object value) {
    return where(field, Operator.GREATER_THAN_OR_EQUAL, value);
  }

  @NonNull
  public Query orderBy(@NonNull String field) {
    return orderBy(field, Direction.ASCENDING);
  }

  @NonNull
  public Query orderBy(@NonNull String field, @NonNull Direction direction) {
    List<Order> next = new ArrayList<>(orders);
    next.add(new Order(field, direction));
    return new Query(firestore, collectionPath, filters, next, limit);
  }

  @NonNull
  public Query limit(long limit) {
    if (limit <= 0) throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
    return new Query(firestore, collectionPath, filters, orders, limit);
  }

  @NonNull
  public Task<QuerySnapshot> get() {
    return get(Source.DEFAULT);
  }

  @NonNull
  public Task<QuerySnapshot> get(@NonNull Source source) {
    // The source is ignored and the store is read directly; in the Firestore SDK, CACHE reads only
    // the local cache and SERVER fails while offline.
    return Tasks.forResult(firestore.read(this));
  }

  @NonNull
  public ListenerRegistration addSnapshotListener(@NonNull EventListener<QuerySnapshot> listener) {
    return firestore.listen(this, listener);
  }

  /** Filters match present fields only; ordered fields must be present too. */
  boolean matches(Map<String, Object> data) {
    for (Filter filter : filters) {
      if (!Values.contains(data, filter.field)) return false;
      Object value = Values.get(data, filter.field);
      boolean sameType = value == null || filter.value == null
          ? value == filter.value
          : (value instanceof Number) == (filter.value instanceof Number)
              && (value instanceof Number || value.getClass() == filter.value.getClass()
                  || (value instanceof DocumentReference && filter.value instanceof DocumentReference));
      int c = Values.compare(value, filter.value);
      switch (filter.op) {
        case EQUAL:
          if (!sameType || c != 0) return false;
          break;
        case LESS_THAN:
          if (!sameType || c >= 0) return false;
          break;
        case GREATER_THAN_OR_EQUAL:
          if (!sameType || c < 0) return false;
          break;
      }
    }
    for (Order order : orders) {
      if (!Values.contains(data, order.field)) return false;
    }
    return true;
  }

  List<QueryDocumentSnapshot> sortAndLimit(List<QueryDocumentSnapshot> documents) {
    List<QueryDocumentSnapshot> sorted = new ArrayList<>(documents);
    Collections.sort(sorted, (a, b) -> {
      Direction last = Direction.ASCENDING;
      for (Order order : orders) {
        int c = Values.compare(a.get(order.field), b.get(order.field));
        if (c != 0) return order.direction == Direction.ASCENDING ? c : -c;
        last = order.direction;
      }
      int c = a.getId().compareTo(b.getId());
      return last == Direction.ASCENDING ? c : -c;
    });
    if (limit >= 0 && sorted.size() > limit) return new ArrayList<>(sorted.subList(0, (int) limit));
    return sorted;
  }
}
