/*
 * Single-method interface whose getState returns a SheetState.
 */
package com.google.android.libraries.navigation.internal.sheet;

public interface SheetStateProvider {
  SheetState getState();
}
