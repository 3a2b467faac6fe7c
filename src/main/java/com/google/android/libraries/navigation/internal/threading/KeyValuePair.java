/*
 * An immutable pair of string key and value; TagRegistry keeps these as its map entries and
 * snapshot elements.
 */
package com.google.android.libraries.navigation.internal.threading;

public final class KeyValuePair {

  public final String key;

  public final String value;

  public KeyValuePair(String key, String value) {
    this.key = key;
    this.value = value;
  }
}
