/*
 * Binds the compact layout flag, which NavLayouts.isCompactLayout derives from the Android context
 * alone, through one shared, stateless INSTANCE.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;

/** Context extractor for NavLayouts.isCompactLayout. */
public final class CompactLayoutExtractor implements ContextBinding {
  public static final CompactLayoutExtractor INSTANCE = new CompactLayoutExtractor();

  private CompactLayoutExtractor() {}

  @Override
  public Object apply(ViewModel2 viewModel, Context context) {
    return NavLayouts.isCompactLayout(context);
  }
}
