/*
 * Holds a primary and a fallback logger, and on each token callback opens and closes a named trace
 * section; beginSection may return null, so the close is guarded.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.accounts.Account;

import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;
import com.google.android.libraries.navigation.internal.ni.AccountTokenListener;
import com.google.android.libraries.navigation.internal.og.ClearcutLogger;

public final class CronetClearcutLogger implements AccountTokenListener {
  private final ClearcutLogger primaryStore;
  private final ClearcutLogger fallbackStore;

  public CronetClearcutLogger(ClearcutLogger primaryStore, ClearcutLogger fallbackStore) {
    this.primaryStore = primaryStore;
    this.fallbackStore = fallbackStore;
  }

  @Override
  public final void onToken(byte[] eventData, Account account) {
    TraceSection traceSectionBeginSection =
        Trace.beginSection("CronetClearcutLoggerImpl.sendCronetLoggingEvent");
    if (traceSectionBeginSection != null) {
      traceSectionBeginSection.close();
    }
  }
}
