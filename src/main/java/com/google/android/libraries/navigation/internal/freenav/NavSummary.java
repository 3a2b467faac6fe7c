/*
 * Abstract read-only view of a navigation summary; create is the only public way in and always
 * builds a FreeNavSummary.
 */
package com.google.android.libraries.navigation.internal.freenav;

import android.content.ComponentName;

public abstract class NavSummary {
  public static NavSummary create(CharSequence titleText, ComponentName resumeIntentComponentName) {
    // Both content texts are set to empty strings, never null, so only a null title can make the
    // FreeNavSummary constructor throw.
    return createFull(titleText, "", "", resumeIntentComponentName);
  }

  private static NavSummary createFull(CharSequence titleText, CharSequence normalContentText, CharSequence bigContentText, ComponentName resumeIntentComponentName) {
    return new FreeNavSummary(titleText, normalContentText, bigContentText, resumeIntentComponentName);
  }

  public abstract ComponentName getResumeIntentComponentName();

  public abstract CharSequence getBigContentText();

  public abstract CharSequence getNormalContentText();

  public abstract CharSequence getTitleText();
}
