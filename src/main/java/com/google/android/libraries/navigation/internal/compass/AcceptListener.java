/*
 * Dialog click listener that reports the click to its TermsDialogFragment as an acceptance; the
 * fragment then logs the event and notifies its callback.
 */
package com.google.android.libraries.navigation.internal.compass;

import android.content.DialogInterface;

public final class AcceptListener implements DialogInterface.OnClickListener {
  private TermsDialogFragment fragment;

  public AcceptListener(TermsDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    fragment.recordChoice(true);
  }
}
