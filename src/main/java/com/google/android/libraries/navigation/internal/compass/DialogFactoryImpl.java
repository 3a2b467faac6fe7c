/*
 * Default TermsDialogFactory, exposed as TermsDialogFragment.factory; it passes its arguments
 * unchanged to the fragment constructor, so three nulls yield the standalone exit-only dialog.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.TermsAndConditionsCheckOption;
import com.google.android.libraries.navigation.internal.dispatch.i_2;

final class DialogFactoryImpl implements TermsDialogFactory {
  @Override
  public final TermsDialogFragment create(i_2 logger, DecisionCallback callback, TermsAndConditionsCheckOption checkOption) {
    return new TermsDialogFragment(logger, callback, checkOption);
  }
}
