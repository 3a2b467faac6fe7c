/*
 * Holds one public SettableValue for callbacks, created with each holder instance.
 */
package com.google.android.libraries.navigation.internal.hu;

import com.google.android.libraries.navigation.internal.wt.SettableValue;

public final class CallbackHolder {
  public final SettableValue<Object> callbacks = new SettableValue<>();
}
