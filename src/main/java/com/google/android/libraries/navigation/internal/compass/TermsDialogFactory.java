package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.TermsAndConditionsCheckOption;
import com.google.android.libraries.navigation.internal.dispatch.i_2;

/**
 * Creates terms dialogs; all three arguments null yields the standalone exit-only dialog.
 */
public interface TermsDialogFactory {

  /**
   * Creates a TermsDialogFragment.
   *
   * @param logger Used to log events, or null if the Dialog should be standalone
   * @param callback Called when the user makes a decision, or null if the
   *        Dialog should be standalone
   * @param checkOption Selects the buttons shown; null if the Dialog should
   *        be standalone.
   * @return The created Dialog
   */
  TermsDialogFragment create(i_2 logger,
                     DecisionCallback callback, TermsAndConditionsCheckOption checkOption);

}
