/*
 * Key that pairs a bj_2 key with an int index and an f_2 payload, exposing the key through c() and
 * the index through b(). Equality compares all three values; hashing covers the same three fields,
 * so equal keys hash alike.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import com.google.android.libraries.navigation.internal.styledline.bh_2;
import com.google.android.libraries.navigation.internal.styledline.bj_2;
import com.google.android.libraries.navigation.internal.tf.f_2;

import java.util.Arrays;

/**
 * Indexed key.
 *
 */
public class IndexedKey implements bh_2 {
  private final bj_2<?> key;
  /**
   * Index is public and mutable, and it takes part in both equals and hashCode, so changing it
   * while the key is stored in a hash-based collection changes the hash the collection expects.
   */
  public int index;
  public final f_2 payload;

  public IndexedKey(bj_2<?> key, int index, f_2 payload) {
    this.key = key;
    this.index = index;
    this.payload = payload;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    // Equality needs the exact same runtime class, so a subclass instance never equals a plain
    // IndexedKey.
    if (obj == null || obj.getClass() != getClass()) return false;
    IndexedKey indexedKey = (IndexedKey) obj;
    // The key and payload of this instance must be non-null, since equals is called on both of
    // them.
    return c().equals(indexedKey.c())
        && index == indexedKey.index && payload.equals(indexedKey.payload);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[]{key, index, payload});
  }

  /** Returns the index. */
  @Override
  public final int b() {
    return index;
  }

  /** Returns the key. */
  @Override
  public bj_2<?> c() {
    return key;
  }
}
