/*
 * Declares a single no-argument notification that some work has finished.
 */
package com.google.android.libraries.navigation.internal.uv;

public interface Callback {
  void onFinished();
}
