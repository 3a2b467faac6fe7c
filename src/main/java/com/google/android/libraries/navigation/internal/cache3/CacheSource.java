/*
 * Enumerates the two cache origins, each carrying the lowercase string that getValue returns.
 */
package com.google.android.libraries.navigation.internal.cache3;

public enum CacheSource implements Source {
  BUNDLED("bundled"),
  URI("uri");

  private final String value;

  CacheSource(String value) {
    this.value = value;
  }

  @Override
  public String getValue() {
    return this.value;
  }
}
