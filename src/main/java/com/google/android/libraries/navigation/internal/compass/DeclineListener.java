/*
 * Negative-button listener, attached only when the check option is ENABLED; a click calls
 * recordChoice(false), which logs the decline event and passes false to the callback.
 */
package com.google.android.libraries.navigation.internal.compass;

import android.content.DialogInterface;

public final class DeclineListener implements DialogInterface.OnClickListener {

  private TermsDialogFragment fragment;

  public DeclineListener(TermsDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    fragment.recordChoice(false);
  }
}
