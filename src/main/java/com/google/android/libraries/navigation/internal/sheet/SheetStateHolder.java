/*
 * Reads state through a SheetStateProvider and sets a SheetState directly.
 */
package com.google.android.libraries.navigation.internal.sheet;

public interface SheetStateHolder {
  SheetStateProvider getState();

  void setState(SheetState state);
}
