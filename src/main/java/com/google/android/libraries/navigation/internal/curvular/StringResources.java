/*
 * Builds a bound value for a string resource: stringRes first checks that the id is above zero, so
 * an id of 0 or below fails, then wraps a StringResourceFunction in ValueFactory.function, so text
 * is fetched only at evaluation.
 */
package com.google.android.libraries.navigation.internal.curvular;

import androidx.annotation.StringRes;

import com.google.android.libraries.navigation.internal.base.Checks;

public final class StringResources {
  public static <V extends ViewModel2> BoundValue<V, CharSequence> stringRes(@StringRes int resId) {
    checkResId(resId);
    return ValueFactory.function(new StringResourceFunction(resId));
  }

  private static void checkResId(int resid) {
    Checks.checkArgument(
        resid > 0,
        "Attempted to fetch AndroidResource with an invalid resId. " + "resid=%s",
        resid);
  }
}
