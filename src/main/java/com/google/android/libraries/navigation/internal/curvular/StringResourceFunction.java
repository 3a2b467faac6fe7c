/*
 * Context binding that reads a string resource by id from the supplied context with getText,
 * ignoring the model, so styled text is returned as a CharSequence.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.content.Context;

public final class StringResourceFunction implements ContextBinding {
  private int resId;

  @Override
  public final Object resolve(ViewModel2 model, Context context) {
    return context.getText(this.resId);
  }

  public StringResourceFunction(int resId) {
    this.resId = resId;
  }
}
