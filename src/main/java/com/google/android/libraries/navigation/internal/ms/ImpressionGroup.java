package com.google.android.libraries.navigation.internal.ms;

import com.google.android.libraries.navigation.internal.impression.q_2;

/** A group of entries that can be passed as a single object. */
public interface ImpressionGroup {

  /**
   * Returns the first entry in the group.
   *
   * @return first entry in the group
   */
  q_2 getFirst();

  /**
   * Returns the last entry in the group.
   *
   * @return last entry in the group
   */
  q_2 getLast();

  /**
   * Returns all entries in this group.
   *
   * @return list of entries for this group
   */
  java.util.List<q_2> getAll();
}
