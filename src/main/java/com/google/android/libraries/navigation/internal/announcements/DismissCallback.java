/*
 * Listener for the exit action of DestinationPanel: every dismissal closes the stored sheet
 * through closeSheet, whatever isPrimary is.
 */
package com.google.android.libraries.navigation.internal.announcements;

import com.google.android.libraries.navigation.internal.sheets.Sheet;

public final class DismissCallback implements PanelAction.Listener {
  private Sheet sheet;

  public DismissCallback(Sheet sheet) {
    this.sheet = sheet;
  }

  @Override
  public final void onDismissed(boolean isPrimary) {
    DestinationPanel.closeSheet(sheet);
  }
}
