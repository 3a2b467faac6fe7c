package com.google.android.libraries.navigation.internal.refcount;

import androidx.annotation.UiThread;

/** A listener that is told about updates. */
public interface UpdateListener {
  /** Called when an update occurs. */
  @UiThread
  void onUpdate();
}
