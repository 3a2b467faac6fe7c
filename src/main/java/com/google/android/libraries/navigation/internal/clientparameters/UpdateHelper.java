/*
 * Helper whose constructor accepts the application context, clock, metrics factory provider, bs
 * provider, metrics provider and background executor, but neither stores nor uses any of them, so
 * its instances carry no state.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import android.content.Context;

import com.google.android.libraries.navigation.internal.clientparameters.bs;

import java.util.concurrent.Executor;

public class UpdateHelper {

  public UpdateHelper(
      Context applicationContext,
      com.google.android.libraries.navigation.internal.pz.b_2 clock,
      com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.kr.a_2.a_3> metricsFactory,
      com.google.android.libraries.navigation.internal.agw.a_2<bs> clientParametersListenerHelper,
      com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ni.b_2> metrics,
      Executor appBackgroundExecutor) {
  }
}
