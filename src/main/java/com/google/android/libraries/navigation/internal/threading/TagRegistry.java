/*
 * Keeps a process-wide map of string tags to values. Whenever a registration actually changes the
 * map, it rebuilds an array snapshot of the entries and formats them as "{key: value} " text in a
 * shared StringBuilder. register, publish and dump are synchronized on the class, so the map, the
 * snapshot and the builder are touched only under that lock. updateEntry has no lock of its own
 * and is called only from publish.
 */
package com.google.android.libraries.navigation.internal.threading;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public final class TagRegistry {

  public static final Charset UTF_8 = Charset.forName("UTF-8");

  private static final Map<String, KeyValuePair> registry = new HashMap<>();

  /**
   * Replaced wholesale on each change rather than edited in place, so dump walks a fixed array of
   * the values in HashMap iteration order.
   */
  private static KeyValuePair[] snapshot = new KeyValuePair[0];

  private static final StringBuilder logBuilder = new StringBuilder();

  private static synchronized String dump() {
    logBuilder.setLength(0);
    for (KeyValuePair entry : snapshot) {
      logBuilder
          .append("{")
          .append(entry.key)
          .append(": ")
          .append(entry.value)
          .append("} ");
    }
    return logBuilder.toString();
  }

  /**
   * A null value removes the key. Returns whether the map really changed, so removing an absent
   * key or registering an equal value reports false. Example: register("a", "1") twice changes the
   * map only the first time.
   */
  private static boolean updateEntry(String key, String value) {
    if (value == null) {
      if (registry.remove(key) == null) {
        return false;
      }
    } else {
      KeyValuePair oldValue = registry.get(key);
      if (oldValue != null && oldValue.value.equals(value)) {
        return false;
      }
      registry.put(key, new KeyValuePair(key, value));
    }
    return true;
  }

  public static synchronized void register(String key, String value) {
    publish(key, value, null, null, null, null);
  }

  private static synchronized void publish(
      String entry1Key,
      String entry1Value,
      String entry2Key,
      String entry2Value,
      String entry3Key,
      String entry3Value) {
    // A null entry1Key short-circuits the && so updateEntry is not called and nothing changes.
    boolean changed = false | (entry1Key != null && updateEntry(entry1Key, entry1Value));
    if (changed) {
      // The snapshot and the dump are rebuilt only when updateEntry reported a change.
      snapshot = (KeyValuePair[]) registry.values().toArray(new KeyValuePair[registry.size()]);
      dump();
    }
  }
}
