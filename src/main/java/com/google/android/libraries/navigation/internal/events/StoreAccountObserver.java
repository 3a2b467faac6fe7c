/*
 * Pushes each observed account change into an AccountStore. The Observable's value is turned into
 * a GmmAccount with fromAccount before setAccount is called.
 */
package com.google.android.libraries.navigation.internal.events;

import android.accounts.Account;

import com.google.android.libraries.navigation.internal.accounts.GmmAccount;
import com.google.android.libraries.navigation.internal.wt.Observable;
import com.google.android.libraries.navigation.internal.wt.Observer;

final class StoreAccountObserver implements Observer<GmmAccount> {
  private final AccountStore store;

  @Override
  public final void onChanged(Observable<GmmAccount> obs) {
    // Each delivered change produces one setAccount call on the store, and this class keeps
    // nothing between calls.
    store.setAccount(GmmAccount.fromAccount((Account) obs.getValue()));
  }

  public StoreAccountObserver(AccountStore store) {
    this.store = store;
  }
}
