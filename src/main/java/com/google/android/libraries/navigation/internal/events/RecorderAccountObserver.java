/*
 * Forwards each account change from the observed Observable to an EventRecorder. The value is
 * converted with GmmAccount.fromAccount before setAccount is called.
 */
package com.google.android.libraries.navigation.internal.events;

import android.accounts.Account;

import com.google.android.libraries.navigation.internal.accounts.GmmAccount;
import com.google.android.libraries.navigation.internal.wt.Observable;
import com.google.android.libraries.navigation.internal.wt.Observer;

final class RecorderAccountObserver implements Observer<GmmAccount> {
  private final EventRecorder recorder;

  @Override
  public final void onChanged(Observable<GmmAccount> obs) {
    // The value is cast to android.accounts.Account before conversion. Nothing is kept here
    // between calls, so each change produces exactly one setAccount call.
    recorder.setAccount(GmmAccount.fromAccount((Account) obs.getValue()));
  }

  public RecorderAccountObserver(EventRecorder recorder) {
    this.recorder = recorder;
  }
}
