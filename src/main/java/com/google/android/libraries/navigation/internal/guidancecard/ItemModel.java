/*
 * The read-only contract for the guidance card's content: three lines of text, a summary string,
 * visibility flags and the guidance provider. It builds on the navigation UI state.
 */
package com.google.android.libraries.navigation.internal.guidancecard;

import com.google.android.libraries.navigation.internal.gt.GuidanceProvider;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationUiState;

/** Texts and settings shown by the guidance card. */
public interface ItemModel extends NavigationUiState {

  VisibilityFlags getVisibilityFlags();

  CharSequence getPrimaryText();

  CharSequence getSecondaryText();

  CharSequence getTertiaryText();

  String getSummaryText();

  GuidanceProvider getGuidanceController();
}
