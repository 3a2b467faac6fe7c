/*
 * Declares a source that reports an enabled flag and supplies raw bytes.
 */
package com.google.android.libraries.navigation.internal.qz;

public interface PinDataSource {
  boolean isEnabled();

  byte[] getBytes2();
}
