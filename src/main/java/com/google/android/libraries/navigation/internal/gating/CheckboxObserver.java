/*
 * Content observer that CheckboxGate registers for its setting; each change, delivered on the
 * given handler's looper, makes the gate reread the setting into its cache.
 */
package com.google.android.libraries.navigation.internal.gating;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

final class CheckboxObserver extends ContentObserver {
  private final CheckboxGate owner;

  public CheckboxObserver(CheckboxGate owner, Handler looperHandler) {
    super(looperHandler);
    this.owner = owner;
  }

  @Override
  public void onChange(boolean selfChange, Uri uri) {
    CheckboxGate.readCheckbox(owner);
  }
}
