/*
 * Base for Key and Content holding one string; equals, hashCode and toString each derive their
 * result from at.b(key).
 */
package com.google.android.libraries.navigation.internal.ms;

import com.google.android.libraries.navigation.internal.aae.at;

import java.io.Serializable;

/** Superclass for event keys. */
public class EventKey implements Serializable {

  public EventKey(String key) {
    this.key = key;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof test admits any subclass, so a Key and a Content with the same string can be
    // equal.
    if (!(o instanceof EventKey)) {
      return false;
    }
    EventKey other = (EventKey) o;
    return at.b(key).equals(at.b(other.key));
  }

  @Override
  public int hashCode() {
    return at.b(key).hashCode();
  }

  @Override
  public String toString() {
    return at.b(key).toString();
  }

  public final String key;
}
