/*
 * Positive-button listener used when the check option is ENABLED; a click calls
 * recordChoice(true), which logs the ENABLED acceptance event and notifies the callback.
 */
package com.google.android.libraries.navigation.internal.compass;

import android.content.DialogInterface;

public final class CheckedAcceptListener implements DialogInterface.OnClickListener {
  private TermsDialogFragment fragment;

  public CheckedAcceptListener(TermsDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    fragment.recordChoice(true);
  }
}
