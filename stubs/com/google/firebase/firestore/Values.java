// Stand-in for com.google.firebase:firebase-firestore (not served): part of a small in-memory
// Firestore that keeps documents on this device, runs queries and fires snapshot listeners.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** How written values are stored, copied, compared and addressed by dotted field paths. */
final class Values {
  private Values() {}

  /** The stored form of a written value: whole numbers as Long, others as Double, objects as maps. */
  static Object normalize(Object value) {
    if (value == null || value instanceof String || value instanceof Boolean
        || value instanceof Timestamp || value instanceof DocumentReference
        || value instanceof FieldValue || value instanceof Long || value instanceof Double) {
      return value;
    }
    // Short and Byte are widened to Long here; the Firestore SDK refuses to write them.
    if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
      return ((Number) value).longValue();
    }
    if (value instanceof Float) return ((Float) value).doubleValue();
    if (value instanceof Number) return ((Number) value).doubleValue();
    if (value instanceof Character) return value.toString();
    if (value instanceof Date) return new Timestamp((Date) value);
    if (value instanceof Enum) return ((Enum<?>) value).name();
    if (value instanceof Map) return normalizeMap((Map<?, ?>) value);
    if (value instanceof List) return normalizeList((List<?>) value);
    // Arrays are stored as lists here; the Firestore SDK refuses to write arrays.
    if (value instanceof Object[]) return normalizeList(java.util.Arrays.asList((Object[]) value));
    return beanToMap(value);
  }

  static Map<String, Object> normalizeMap(Map<?, ?> map) {
    Map<String, Object> result = new LinkedHashMap<>();
    for (Map.Entry<?, ?> entry : map.entrySet()) {
      // Keys of any type become strings here; the Firestore SDK rejects maps with keys that are
      // not strings.
      result.put(String.valueOf(entry.getKey()), normalize(entry.getValue()));
    }
    return result;
  }

  static List<Object> normalizeList(List<?> list) {
    List<Object> result = new ArrayList<>(list.size());
    for (Object element : list) result.add(normalize(element));
    return result;
  }

  /** Public getters and fields, less those marked @Exclude. */
  private static Map<String, Object> beanToMap(Object bean) {
    Map<String, Object> result = new LinkedHashMap<>();
    for (Field field : bean.getClass().getFields()) {
      if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(Exclude.class)) continue;
      try {
        result.put(field.getName(), normalize(field.get(bean)));
      } catch (IllegalAccessException ignored) {
        // not readable: left out
      }
    }
    for (Method method : bean.getClass().getMethods()) {
      String name = method.getName();
      if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
          || method.getDeclaringClass() == Object.class || method.isAnnotationPresent(Exclude.class)
          || hasExcludedField(bean.getClass(), name)) {
        continue;
      }
      String property;
      if (name.startsWith("get") && name.length() > 3) property = name.substring(3);
      else if (name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class) property = name.substring(2);
      else continue;
      property = Character.toLowerCase(property.charAt(0)) + property.substring(1);
      try {
        result.put(property, normalize(method.invoke(bean)));
      } catch (ReflectiveOperationException ignored) {
        // a getter that fails is left out
      }
    }
    return result;
  }

  private static boolean hasExcludedField(Class<?> type, String getter) {
    String base = getter.startsWith("is") ? getter.substring(2) : getter.substring(Math.min(3, getter.length()));
    if (base.isEmpty()) return false;
    String name = Character.toLowerCase(base.charAt(0)) + base.substring(1);
    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
      try {
        return c.getDeclaredField(name).isAnnotationPresent(Exclude.class);
      } catch (NoSuchFieldException ignored) {
        // look in the superclass
      }
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  static Object deepCopy(Object value) {
    if (value instanceof Map) {
      Map<String, Object> copy = new LinkedHashMap<>();
      for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) copy.put(e.getKey(), deepCopy(e.getValue()));
      return copy;
    }
    if (value instanceof List) {
      List<Object> copy = new ArrayList<>();
      for (Object o : (List<Object>) value) copy.add(deepCopy(o));
      return copy;
    }
    return value;
  }

  /** The value at a dotted path such as "state.distributed", or null. */
  @SuppressWarnings("unchecked")
  static Object get(Map<String, Object> data, String path) {
    if (data == null) return null;
    // A key that holds the whole dotted path is found first here; the Firestore SDK always splits
    // the path at dots.
    if (data.containsKey(path)) return data.get(path);
    Object current = data;
    for (String segment : path.split("\\.")) {
      if (!(current instanceof Map)) return null;
      current = ((Map<String, Object>) current).get(segment);
    }
    return current;
  }

  @SuppressWarnings("unchecked")
  static boolean contains(Map<String, Object> data, String path) {
    Object current = data;
    String[] segments = path.split("\\.");
    for (int i = 0; i < segments.length; i++) {
      if (!(current instanceof Map) || !((Map<String, Object>) current).containsKey(segments[i])) return false;
      current = ((Map<String, Object>) current).get(segments[i]);
    }
    return true;
  }

  /** Writes a value at a dotted path, making the maps on the way; sentinels see the old value. */
  @SuppressWarnings("unchecked")
  static void set(Map<String, Object> data, String path, Object value) {
    String[] segments = path.split("\\.");
    Map<String, Object> current = data;
    for (int i = 0; i < segments.length - 1; i++) {
      Object next = current.get(segments[i]);
      if (!(next instanceof Map)) {
        next = new LinkedHashMap<String, Object>();
        current.put(segments[i], next);
      }
      current = (Map<String, Object>) next;
    }
    putField(current, segments[segments.length - 1], value);
  }

  /** Merges written fields into the stored ones, nested maps field by field. */
  @SuppressWarnings("unchecked")
  static void merge(Map<String, Object> target, Map<String, Object> written) {
    for (Map.Entry<String, Object> entry : written.entrySet()) {
      Object value = entry.getValue();
      Object old = target.get(entry.getKey());
      if (value instanceof Map && old instanceof Map) {
        merge((Map<String, Object>) old, (Map<String, Object>) value);
      } else if (value instanceof Map) {
        Map<String, Object> fresh = new LinkedHashMap<>();
        merge(fresh, (Map<String, Object>) value);
        target.put(entry.getKey(), fresh);
      } else {
        putField(target, entry.getKey(), value);
      }
    }
  }

  private static void putField(Map<String, Object> map, String key, Object value) {
    if (value instanceof FieldValue) {
      Object applied = ((FieldValue) value).apply(map.get(key));
      if (applied == FieldValue.DELETE) map.remove(key);
      else map.put(key, applied);
    } else {
      map.put(key, deepCopy(value));
    }
  }

  static boolean containsValue(List<Object> list, Object value) {
    for (Object element : list) {
      // Elements are matched by ordering, so 1 and 1.0 count as the same element here; the
      // Firestore SDK's arrayUnion and arrayRemove treat an integer and a double as different.
      if (compare(element, value) == 0) return true;
    }
    return false;
  }

  private static int typeOrder(Object value) {
    if (value == null) return 0;
    if (value instanceof Boolean) return 1;
    if (value instanceof Number) return 2;
    if (value instanceof Timestamp) return 3;
    if (value instanceof String) return 4;
    if (value instanceof DocumentReference) return 6;
    if (value instanceof List) return 8;
    return 9;
  }

  /** Firestore's order: null, booleans, numbers, timestamps, strings, references, arrays, maps. */
  @SuppressWarnings("unchecked")
  static int compare(Object a, Object b) {
    int ta = typeOrder(a);
    int tb = typeOrder(b);
    if (ta != tb) return Integer.compare(ta, tb);
    switch (ta) {
      case 0:
        return 0;
      case 1:
        return Boolean.compare((Boolean) a, (Boolean) b);
      case 2:
        if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
        // Double.compare puts NaN above every number; Firestore sorts NaN before all other
        // numbers.
        return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
      case 3:
        return ((Timestamp) a).compareTo((Timestamp) b);
      case 4:
        // Compares UTF-16 code units; Firestore orders strings by their UTF-8 bytes, which can
        // give a different order when characters outside the Basic Multilingual Plane are
        // involved.
        return ((String) a).compareTo((String) b);
      case 6:
        return ((DocumentReference) a).getPath().compareTo(((DocumentReference) b).getPath());
      case 8: {
        List<Object> la = (List<Object>) a;
        List<Object> lb = (List<Object>) b;
        for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
          int c = compare(la.get(i), lb.get(i));
          if (c != 0) return c;
        }
        return Integer.compare(la.size(), lb.size());
      }
      default:
        // Maps and other objects are ordered by hash code here; the Firestore SDK orders maps key
        // by key, then by value.
        return a.equals(b) ? 0 : Integer.compare(a.hashCode(), b.hashCode());
    }
  }
}
