/*
 * Adapts GuidedNavViewModel to OverlayView.IndexSource. Each getIndex call reads the model's
 * public index field directly, so a route overlay follows the segment index that updateLabels last
 * stored, or -1 before that.
 */
package com.google.android.libraries.navigation.internal.guidednav3;

import com.google.android.libraries.navigation.internal.overlay.OverlayView;

/** Supplies the current segment index of a {@link GuidedNavViewModel}. */
public final class GuidedNavIndexSupplier implements OverlayView.IndexSource {

  private GuidedNavViewModel viewModel;

  @Override
  public final int getIndex() {
    return viewModel.index;
  }

  public GuidedNavIndexSupplier(GuidedNavViewModel viewModel) {
    this.viewModel = viewModel;
  }

}
