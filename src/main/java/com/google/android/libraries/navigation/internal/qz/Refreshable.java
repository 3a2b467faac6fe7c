/*
 * Declares a single no-argument refresh method with no result, whose behaviour each implementer
 * defines.
 */
package com.google.android.libraries.navigation.internal.qz;

public interface Refreshable {
  void refresh();
}
