/*
 * Deprecated function that computes a value from a view model and an Android Context.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.content.Context;

@Deprecated
public interface ContextBinding<V extends ViewModel2, X> {
  X apply(V viewModel, Context context);
}
