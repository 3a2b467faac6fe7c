/*
 * Takes a UI executor and a caller executor and passes each to az.a; the constructor keeps neither
 * in a field.
 */
package com.google.android.libraries.navigation.internal.um;

import com.google.android.libraries.navigation.internal.aae.az;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class ExecutorHolder {

  public ExecutorHolder(Executor uiExecutor, Executor callerExecutor) {
    new ArrayList<>();
    az.a(uiExecutor);
    az.a(callerExecutor);
  }
}
