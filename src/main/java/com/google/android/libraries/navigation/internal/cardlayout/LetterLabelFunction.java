package com.google.android.libraries.navigation.internal.cardlayout;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodels.ActionButtonViewModel;

/** A function that labels a button with a capital letter taken from its index. */
final class LetterLabelFunction implements ContextBinding {

  // Indices beyond the alphabet all map to 'Z'.
  private static CharSequence toLetter(ActionButtonViewModel itemViewModel) {
    // The index is clamped to 25, so 0 gives 'A', 2 gives 'C', and 30 gives 'Z'. A negative index
    // is not clamped and gives a character before 'A'.
    return Character.toString((char) ('A' + Math.min(itemViewModel.getIndex(), 'Z' - 'A')));
  }

  public LetterLabelFunction() {}

  @Override
  public final Object getLabel(ViewModel2 viewModel, Context context) {
    // The Context is not used, because the label depends only on the view model's index.
    return toLetter((ActionButtonViewModel) viewModel);
  }
}
