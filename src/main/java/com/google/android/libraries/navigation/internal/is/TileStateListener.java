/*
 * Reports a count of entries and lets the caller enable or disable each entry by index.
 */
package com.google.android.libraries.navigation.internal.is;

public interface TileStateListener {

  int getSize();

  void setEnabledAt(int index, boolean enabled);
}
