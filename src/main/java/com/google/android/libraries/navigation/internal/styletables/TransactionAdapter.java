/*
 * Holds one Transaction as a Callback, declares no methods of its own, and only stores the
 * reference.
 */
package com.google.android.libraries.navigation.internal.styletables;

final class TransactionAdapter implements com.google.android.libraries.navigation.internal.callback.Callback {

  private Transaction transaction;

  public TransactionAdapter(Transaction transaction) {
    this.transaction = transaction;
  }
}
