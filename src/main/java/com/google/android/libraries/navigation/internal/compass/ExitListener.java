/*
 * Button listener for the standalone dialog; a click calls exitApp, which finishes the task and
 * terminates the process.
 */
package com.google.android.libraries.navigation.internal.compass;

import android.content.DialogInterface;

public final class ExitListener implements DialogInterface.OnClickListener {
  private TermsDialogFragment fragment;

  public ExitListener(TermsDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    fragment.exitApp();
  }
}
